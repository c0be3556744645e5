// Stand-in for Minestuck's PunchDesignixBlockEntity: punches the item in the player's held card,
// combined with what the slotted card already encodes, into a new card that replaces it.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationInput;
import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationRecipe;
import com.mraof.minestuck.item.components.CardStoredItemComponent;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PunchDesignixBlockEntity extends BlockEntity {
    private ItemStack card = ItemStack.EMPTY;

    public ItemStack getCard() {
        return card;
    }

    public void setCard(ItemStack card) {
        this.card = card;
    }

    public void punchCard(ServerPlayer player) {
        CardStoredItemComponent held = player.getMainHandItem().get(MSItemComponents.CARD_STORED_ITEM);
        if (held == null || card.isEmpty()) return;
        EncodedItemComponent encoded = card.get(MSItemComponents.ENCODED_ITEM);
        ItemStack output = encoded == null ? held.storedStack()
                : CombinationRecipe.findResult(new CombinationInput(held.storedStack(), encoded.asItemStack()), level);
        if (output.isEmpty()) return;
        ItemStack punched = new ItemStack(card.getItem());
        punched.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(output.copyWithCount(1)));
        setCard(punched);
    }
}
