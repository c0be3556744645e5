// Stand-in for NeoForge's LivingEquipmentChangeEvent: an item left or entered an equipment slot.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class LivingEquipmentChangeEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack from;

    /**
     * No slot or new item is kept, unlike NeoForge's event.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, ItemStack from) {
        this.entity = entity;
        this.from = from;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getFrom() {
        return from;
    }
}
