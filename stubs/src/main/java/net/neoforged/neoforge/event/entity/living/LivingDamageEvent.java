// Stand-in for NeoForge's LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    public static class Pre extends LivingDamageEvent {
        /**
         * The entity is ignored; NeoForge's event keeps it for getEntity.
         */
        public Pre(LivingEntity entity) {
        }
    }
}
