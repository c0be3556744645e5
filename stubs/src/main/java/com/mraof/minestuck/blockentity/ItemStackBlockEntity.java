// Stand-in for Minestuck's ItemStackBlockEntity: a block holding one stack, such as a lathe's dowel.
package com.mraof.minestuck.blockentity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ItemStackBlockEntity extends BlockEntity {
    private ItemStack stack = ItemStack.EMPTY;

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }
}
