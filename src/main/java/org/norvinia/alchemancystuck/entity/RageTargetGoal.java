package org.norvinia.alchemancystuck.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * While {@link RagePathBrainEntity} has a live target, switches to the nearest valid
 * candidate only if it is closer by more than {@link #RETARGET_MARGIN} blocks.
 */
public class RageTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    private static final double RETARGET_MARGIN = 2.0D;

    private final RagePathBrainEntity brain;

    public RageTargetGoal(RagePathBrainEntity mob) {
        // Random interval 1, mustSee=true, mustReach=false, filtered by the brain's isValidTarget.
        super(mob, LivingEntity.class, 1, true, false, mob::isValidTarget);
        this.brain = mob;
    }

    @Override
    public void tick() {
        LivingEntity current = this.brain.getTarget();
        // Without a live current target it does nothing here, so the initial target comes from the
        // inherited start.
        if (current == null || !current.isAlive()) {
            return;
        }

        this.findTarget();
        LivingEntity candidate = this.target;

        if (candidate != null && candidate != current) {
            double currentDistance = Math.sqrt(this.brain.distanceToSqr(current));
            double candidateDistance = Math.sqrt(this.brain.distanceToSqr(candidate));
            // Hysteresis: the candidate must be more than 2 blocks closer. For example, 10 against
            // 7.5 switches, 10 against 8.5 does not, which stops flicking between two equal
            // targets.
            if (candidateDistance + RETARGET_MARGIN < currentDistance) {
                this.brain.setTarget(candidate);
            }
        }
    }
}
