// Stand-in for a menu slot (NeoForge's SlotItemHandler): shows one slot of a machine's items.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class Slot {
    private final ItemStackHandler handler;
    private final int index;

    public Slot(ItemStackHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    public ItemStack getItem() {
        return handler.getStackInSlot(index);
    }
}
