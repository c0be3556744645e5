// Stand-in for Minestuck's MachineProcessBlockEntity: a machine with item slots.
package com.mraof.minestuck.blockentity.machine;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;

public abstract class MachineProcessBlockEntity extends BlockEntity {
    protected final ItemStackHandler itemHandler;

    protected MachineProcessBlockEntity(int slots) {
        itemHandler = new ItemStackHandler(slots);
    }
}
