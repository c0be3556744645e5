// Stand-in for Minecraft's EquipmentSlotGroup.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup {
    ARMOR(EquipmentSlot::isArmor);

    private final Predicate<EquipmentSlot> slots;

    EquipmentSlotGroup(Predicate<EquipmentSlot> slots) {
        this.slots = slots;
    }

    public boolean test(EquipmentSlot slot) {
        return slots.test(slot);
    }
}
