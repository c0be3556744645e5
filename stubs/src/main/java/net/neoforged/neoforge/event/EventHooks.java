// Stand-in for NeoForge's EventHooks.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class EventHooks {
    /**
     * Reads only the mobGriefing game rule; NeoForge's version also fires an event whose listeners
     * can override it.
     */
    public static boolean canEntityGrief(Level level, Entity entity) {
        return level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
    }
}
