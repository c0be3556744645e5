// Stand-in for Minestuck's MiniPunchDesignixBlockEntity: punches slot 0's item (or the item its
// card holds), combined with what slot 1's card encodes, into a new card of its kind, put in slot 2.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationInput;
import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationRecipe;
import com.mraof.minestuck.item.components.CardStoredItemComponent;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.minecraft.world.item.ItemStack;

public class MiniPunchDesignixBlockEntity extends MachineProcessBlockEntity {
    public MiniPunchDesignixBlockEntity() {
        super(3);
    }

    public void processContents() {
        itemHandler.setStackInSlot(2, createResult());
    }

    private ItemStack createResult() {
        ItemStack input = itemHandler.getStackInSlot(0);
        CardStoredItemComponent stored = input.get(MSItemComponents.CARD_STORED_ITEM);
        if (stored != null) input = stored.storedStack();
        ItemStack card = itemHandler.getStackInSlot(1);
        ItemStack output = CombinationRecipe.findResult(new CombinationInput(input, EncodedItemComponent.getEncodedOrBlank(card)), level);
        if (output.isEmpty()) return ItemStack.EMPTY;
        ItemStack punched = new ItemStack(card.getItem());
        punched.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(output.copyWithCount(1)));
        return punched;
    }
}
