// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private Predicate<LivingEntity> selector = e -> true;

    public static TargetingConditions forCombat() {
        return new TargetingConditions();
    }

    public TargetingConditions selector(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(LivingEntity source, LivingEntity target) {
        // Tests no line of sight here, unlike Minecraft's combat conditions, which check it by
        // default.
        return source != target && target.canBeSeenAsEnemy() && selector.test(target);
    }
}
