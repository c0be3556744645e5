package org.norvinia.alchemancystuck.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Invisible, invulnerable pathfinding mob that chases targets with amphibious navigation,
 * breaks blocks when stuck, and never targets its puppet {@link RageCloneEntity} or that
 * puppet's owner.
 */
public class RagePathBrainEntity extends PathfinderMob {
    /**
     * UUIDs of the paired {@link RageCloneEntity} and its owning player, or {@code null} until
     * {@link #setPuppet} is called. Neither is ever targeted.
     */
    @Nullable
    private UUID puppetUUID;
    /**
     * Null until setPuppet runs; until then equals(null) is false, so every entity is a valid
     * target.
     */
    @Nullable
    private UUID ownerUUID;

    public RagePathBrainEntity(EntityType<? extends RagePathBrainEntity> type, Level level) {
        super(type, level);
        this.setCanPickUpLoot(false);
        this.setInvulnerable(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // Chasing and breaking share priority 2 and both use MOVE, so only one runs at a time.
        this.goalSelector.addGoal(2, new RageChaseGoal(this, 1.5D));
        this.goalSelector.addGoal(2, new RageBreakBlockGoal(this));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.2D));
        // Retargeting is filtered by isValidTarget, so the puppet and its owner are never chosen.
        this.targetSelector.addGoal(1, new RageTargetGoal(this));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Amphibious navigation lets it path through water while chasing.
        return new AmphibiousPathNavigation(this, level);
    }

    /**
     * Pairs this brain with its {@link RageCloneEntity} and the owning player, both of which
     * are excluded from targeting.
     */
    public void setPuppet(RageCloneEntity puppet, ServerPlayer owner) {
        // Only UUIDs are kept, so the exclusion still holds after either entity is reloaded.
        this.puppetUUID = puppet.getUUID();
        this.ownerUUID = owner.getUUID();
    }

    /**
     * Whether {@code entity} may be targeted: anything except the paired puppet and its owner.
     */
    boolean isValidTarget(LivingEntity entity) {
        return !entity.getUUID().equals(this.puppetUUID)
                && !entity.getUUID().equals(this.ownerUUID);
    }

    @Override
    public boolean canBeSeenByAnyone() {
        // Returning false keeps other mobs from treating this entity as seen.
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected int getBaseExperienceReward() {
        return 0;
    }
}
