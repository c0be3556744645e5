package org.norvinia.alchemancystuck.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

import org.jetbrains.annotations.Nullable;

/**
 * When the brain has a target but its navigation is stuck, breaks the block in front of it
 * (toward the target) or the one above that, if it can be broken within
 * {@link #MAX_TICKS_TO_BREAK} ticks.
 *
 * <p>Broken blocks drop nothing ({@code destroyBlock(..., false)}). Breaking is skipped when
 * {@link EventHooks#canEntityGrief} denies it, and blocks with negative hardness are never
 * chosen.
 */
public class RageBreakBlockGoal extends Goal {
    /**
     * Blocks needing more than this many ticks (or zero) are never chosen.
     */
    private static final int MAX_TICKS_TO_BREAK = 100;

    private final RagePathBrainEntity mob;
    private int breakingTicks;
    private int ticksToBreak;
    @Nullable
    private BlockPos targetBlock;

    public RageBreakBlockGoal(RagePathBrainEntity mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        @Nullable LivingEntity target = this.mob.getTarget();
        // Only a stuck navigation with a live target triggers breaking; otherwise chasing handles
        // movement.
        if (target == null || !this.mob.getNavigation().isStuck()) return false;
        if (!EventHooks.canEntityGrief(this.mob.level(), this.mob)) return false;

        // Also sets ticksToBreak as a side effect, which canContinueToUse and tick depend on.
        this.targetBlock = this.findBreakableBlock(target);
        return this.targetBlock != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Stops once the block is gone, for example broken by something else, or once the time is
        // up.
        return this.targetBlock != null
                && this.mob.getTarget() != null
                && this.breakingTicks < this.ticksToBreak
                && !this.mob.level().getBlockState(this.targetBlock).isAir();
    }

    @Override
    public void start() {
        this.breakingTicks = 0;
    }

    @Override
    public void stop() {
        if (this.targetBlock != null) {
            // Stage -1 clears the crack overlay, so an interrupted break leaves no visible
            // progress.
            this.mob.level().destroyBlockProgress(this.mob.getId(), this.targetBlock, -1);
        }
        this.targetBlock = null;
    }

    @Override
    public void tick() {
        if (this.targetBlock == null) return;

        this.mob.getLookControl().setLookAt(
                this.targetBlock.getX() + 0.5,
                this.targetBlock.getY() + 0.5,
                this.targetBlock.getZ() + 0.5);

        this.breakingTicks++;
        // Swings every 5 ticks: 100 ticks gives 20 swings.
        if (this.breakingTicks % 5 == 0) {
            this.mob.swing(InteractionHand.MAIN_HAND);
        }

        // Maps elapsed time to crack stages 0 to 9, for example 30 of 60 ticks gives 5. It is
        // capped at 9 because stage 10 is out of range.
        int progress = Math.min((int) ((float) this.breakingTicks / this.ticksToBreak * 10.0F), 9);
        this.mob.level().destroyBlockProgress(this.mob.getId(), this.targetBlock, progress);

        if (this.breakingTicks >= this.ticksToBreak) {
            // false => no drops.
            this.mob.level().destroyBlock(this.targetBlock, false, this.mob, 512);
            // Clearing the block ends the goal on the next canContinueToUse check.
            this.targetBlock = null;
        }
    }

    /**
     * Checks the block in front of the mob, facing the target horizontally, and then the one
     * above it; returns the first non-air one that can be broken in time.
     */
    @Nullable
    private BlockPos findBreakableBlock(LivingEntity target) {
        Vec3 toTarget = target.position().subtract(this.mob.position());
        // With the target almost on the same point there is no usable direction, so nothing is
        // chosen.
        if (toTarget.lengthSqr() < 1.0E-4) return null;

        // The Y offset is ignored so the facing is always horizontal.
        Direction facing = Direction.getNearest(toTarget.x, 0.0, toTarget.z);
        BlockPos in = this.mob.blockPosition().relative(facing);
        BlockPos[] candidates = new BlockPos[]{ in, in.above() };

        for (BlockPos candidate : candidates) {
            BlockState state = this.mob.level().getBlockState(candidate);
            if (state.isAir()) continue;

            int ticks = this.computeTicksToBreak(state, candidate);
            // A result of 0 means the block can't be broken, so it is skipped.
            if (ticks > 0 && ticks <= MAX_TICKS_TO_BREAK) {
                this.ticksToBreak = ticks;
                return candidate;
            }
        }

        return null;
    }

    /**
     * Returns 0 for blocks that can't be broken at all ({@code getDestroySpeed} < 0,
     * e.g. bedrock) or when the held item makes no progress.
     */
    private int computeTicksToBreak(BlockState state, BlockPos pos) {
        float hardness = state.getDestroySpeed(this.mob.level(), pos);
        if (hardness < 0.0F) return 0;

        ItemStack held = this.mob.getMainHandItem();
        float toolSpeed = held.getDestroySpeed(state);
        // Same divisors as the player break formula. For example, hardness 1.5 with a bare hand
        // (speed 1) on a block that needs no tool gives 1/1.5/30, so ceil(45) = 45 ticks.
        int divisor = !state.requiresCorrectToolForDrops() || held.isCorrectToolForDrops(state) ? 30 : 100;
        float progressPerTick = toolSpeed / hardness / divisor;
        // A zero speed would divide by zero, so it returns 0 instead.
        return progressPerTick <= 0.0F ? 0 : (int) Math.ceil(1.0F / progressPerTick);
    }
}
