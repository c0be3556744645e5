// Stand-in for NeoForge's LivingDropsEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

public class LivingDropsEvent extends Event {
    /**
     * Both arguments are ignored; NeoForge's event keeps them.
     */
    public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops) {
    }
}
