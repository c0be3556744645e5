// Stand-in for Minestuck's TotemLatheBlockEntity: carves the dowel (held by its own block) from two cards.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationInput;
import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationRecipe;
import com.mraof.minestuck.blockentity.ItemStackBlockEntity;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TotemLatheBlockEntity extends BlockEntity {
    private ItemStack card1 = ItemStack.EMPTY, card2 = ItemStack.EMPTY;
    private final ItemStackBlockEntity dowelBlock = new ItemStackBlockEntity();

    public ItemStack getCard1() {
        return card1;
    }

    public ItemStack getCard2() {
        return card2;
    }

    public void setCards(ItemStack card1, ItemStack card2) {
        this.card1 = card1;
        this.card2 = card2;
    }

    public ItemStackBlockEntity getDowelBlock() {
        return dowelBlock;
    }

    public void processContents() {
        ItemStack output = CombinationRecipe.findResult(new CombinationInput(
                EncodedItemComponent.getEncodedOrBlank(card1), EncodedItemComponent.getEncodedOrBlank(card2)), level);
        if (!output.isEmpty()) setCarvedItem(output);
    }

    public void setCarvedItem(ItemStack output) {
        ItemStackBlockEntity beItem = dowelBlock;
        if (beItem.getStack().isEmpty()) return;
        ItemStack dowel = beItem.getStack().copyWithCount(1);
        dowel.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(output.copyWithCount(1)));
        beItem.setStack(dowel);
    }
}
