// Stand-in for Minestuck's MiniTotemLatheBlockEntity: carves slot 2's dowel from the cards in
// slots 0 and 1, into slot 3.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationInput;
import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationRecipe;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.minecraft.world.item.ItemStack;

public class MiniTotemLatheBlockEntity extends MachineProcessBlockEntity {
    public MiniTotemLatheBlockEntity() {
        super(4);
    }

    public void processContents() {
        itemHandler.setStackInSlot(3, createResult());
    }

    private ItemStack createResult() {
        ItemStack output = CombinationRecipe.findResult(new CombinationInput(
                EncodedItemComponent.getEncodedOrBlank(itemHandler.getStackInSlot(0)),
                EncodedItemComponent.getEncodedOrBlank(itemHandler.getStackInSlot(1))), level);
        if (output.isEmpty()) return ItemStack.EMPTY;
        ItemStack dowel = itemHandler.getStackInSlot(2).copyWithCount(1);
        dowel.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(output));
        return dowel;
    }
}
