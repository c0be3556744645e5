package org.norvinia.alchemancystuck.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Paths the brain to its live target, re-pathing every few ticks. It lets go while the navigation
 * is stuck, so {@link RageBreakBlockGoal}, at the same priority and with the same MOVE flag, can
 * clear the way.
 */
public class RageChaseGoal extends Goal {
    /**
     * At 20 ticks a second, this re-paths every half second.
     */
    private static final int REPATH_INTERVAL_TICKS = 10;

    private final RagePathBrainEntity brain;
    private final double speed;
    private int repathDelay;

    public RageChaseGoal(RagePathBrainEntity brain, double speed) {
        this.brain = brain;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.brain.getTarget();
        // No target, or a dead one, ends the chase.
        return target != null && target.isAlive() && !this.brain.getNavigation().isStuck();
    }

    @Override
    public void start() {
        // Zero, so the first tick paths at once.
        this.repathDelay = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = this.brain.getTarget();
        // The target may be cleared between canUse and tick.
        if (target == null) return;

        this.brain.getLookControl().setLookAt(target.getX(), target.getEyeY(), target.getZ());
        // Pre-decrement: with 10, a new path is asked for on every tenth tick.
        if (--this.repathDelay <= 0) {
            this.repathDelay = REPATH_INTERVAL_TICKS;
            this.brain.getNavigation().moveTo(target, this.speed);
        }
    }
}
