// Stand-in for Minecraft's AbstractContainerMenu: the slots a screen shows.
package net.minecraft.world.inventory;

import java.util.List;

public class AbstractContainerMenu {
    private final List<Slot> slots;

    public AbstractContainerMenu(Slot... slots) {
        this.slots = List.of(slots);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }
}
