package org.norvinia.alchemancystuck.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.norvinia.alchemancystuck.entity.RageCloneEntity;
import org.norvinia.alchemancystuck.entity.RagePathBrainEntity;
import org.norvinia.alchemancystuck.mixin.ServerPlayerAccessor;
import org.norvinia.alchemancystuck.registry.AddonAttachments;
import org.norvinia.alchemancystuck.registry.AddonEntities;
import org.norvinia.alchemancystuck.registry.AddonMobEffects;
import org.norvinia.alchemancystuck.registry.AddonSoundEvents;

/**
 * Rage: while it lasts, a clone of the player fights for him, driven by an invisible
 * {@link RagePathBrainEntity}, and his camera is locked on the clone. Each rage is kept by its
 * owner's UUID until it ends.
 */
public class RageEffect extends MobEffect {
    /**
     * Held only in memory. After logout the entry is gone, and onPlayerLoggedIn starts a new rage
     * from the effect that is still on the player.
     */
    private static final Map<UUID, Rage> RAGES = new HashMap<>();

    private record Rage(RageCloneEntity puppet, RagePathBrainEntity brain) {
    }

    public RageEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        // The isRaging check stops a second application from spawning a second clone and brain.
        if (entity instanceof ServerPlayer player && !isRaging(player)) startRage(player);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every tick, so the clone is moved each tick and may strike on any tick.
        return true;
    }

    /**
     * The clone's full tick runs here, as no connection ticks it. The clone follows the brain, and
     * hits the brain's target as a player does once it is within reach and its attack has
     * recharged.
     */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        Rage rage = RAGES.get(entity.getUUID());
        // An entity with Rage but no entry, such as a clone that got it from gear, does nothing.
        // Returning true keeps the effect.
        if (rage == null) return true;

        RageCloneEntity clone = rage.puppet();
        RagePathBrainEntity brain = rage.brain();
        clone.doTick();
        // Placing the clone on the brain after its tick lets the brain's pathing decide where the
        // clone stands, and which way it faces.
        clone.moveTo(brain.getX(), brain.getY(), brain.getZ(), brain.getYRot(), brain.getXRot());

        LivingEntity target = brain.getTarget();
        // 0.0D adds no margin to the clone's own reach.
        if (target != null && target.isAlive() && clone.canInteractWithEntity(target, 0.0D)
                && clone.getAttackStrengthScale(0.5F) >= 1.0F) {
            clone.attack(target);
            clone.swing(InteractionHand.MAIN_HAND);
        }
        return true;
    }

    public static boolean isRaging(ServerPlayer player) {
        return RAGES.containsKey(player.getUUID());
    }

    /**
     * Compares by identity, so a clone left over from an earlier rage does not end the current
     * one.
     */
    public static boolean isRaging(ServerPlayer player, RageCloneEntity clone) {
        Rage rage = RAGES.get(player.getUUID());
        return rage != null && rage.puppet() == clone;
    }

    private static void startRage(ServerPlayer owner) {
        // A clone may get Rage from its owner's gear; it never rages itself.
        if (owner instanceof RageCloneEntity) return;
        ServerLevel level = owner.serverLevel();
        RageCloneEntity clone = new RageCloneEntity(owner);
        RagePathBrainEntity brain = AddonEntities.RAGE_PATH_BRAIN.get().create(level);
        // The brain starts where the owner stands, as the clone does.
        brain.moveTo(owner.getX(), owner.getY(), owner.getZ(), owner.getYRot(), owner.getXRot());
        brain.setPuppet(clone, owner);
        level.addFreshEntity(clone);
        level.addFreshEntity(brain);
        // The owner's body follows his camera; the changing-dimension flag keeps it from being hurt.
        ((ServerPlayerAccessor) owner).alchemancystuck$setChangingDimension(true);
        RAGES.put(owner.getUUID(), new Rage(clone, brain));
        // Recorded first, so RageCameraLockMixin lets the clone through.
        owner.setCamera(clone);

        // Each sound has even odds. A null player means every nearby player hears it.
        SoundEvent sound = (owner.getRandom().nextBoolean()
                ? AddonSoundEvents.RAGE_BAD_TO_THE_BONE : AddonSoundEvents.RAGE_THE_CARNIVAL).get();
        level.playSound(null, owner.getX(), owner.getY(), owner.getZ(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private static void endRage(ServerPlayer owner) {
        // For a player without a rage this returns at once, so death and logout may call it
        // unconditionally.
        Rage rage = RAGES.remove(owner.getUUID());
        if (rage == null) return;

        rage.puppet().discard();
        rage.brain().discard();
        ((ServerPlayerAccessor) owner).alchemancystuck$setChangingDimension(false);
        // Forgotten first, so RageCameraLockMixin lets the owner's own view back.
        owner.setCamera(owner);
    }

    private static void endIfRage(LivingEntity entity, MobEffectInstance instance) {
        // The instance may be null. Only Rage ends a rage; other effects ending change nothing.
        if (entity instanceof ServerPlayer player && instance != null
                && instance.getEffect().value() == AddonMobEffects.RAGE.get()) {
            endRage(player);
        }
    }

    /**
     * Expiry and removal both end the rage, so the clone never outlives the effect.
     */
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        endIfRage(event.getEntity(), event.getEffectInstance());
    }

    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        endIfRage(event.getEntity(), event.getEffectInstance());
    }

    /**
     * The owner's death ends his rage; his clone's death also takes the effect off him.
     */
    public static void onPlayerDeath(LivingDeathEvent event) {
        // A clone is itself a ServerPlayer, so this branch must come first. Otherwise its death
        // would reach endRage(clone) and the owner would stay locked on a dead body.
        if (event.getEntity() instanceof RageCloneEntity clone) {
            ServerPlayer owner = clone.getOwnerPlayer();
            if (owner != null && isRaging(owner, clone)) {
                // endRage runs before removeEffect. The Remove event then reaches endRage again,
                // finds no entry and returns.
                endRage(owner);
                owner.removeEffect(AddonMobEffects.RAGE);
            }
        } else if (event.getEntity() instanceof ServerPlayer player) {
            endRage(player);
        }
    }

    /**
     * The rage's entities cannot outlive their owner's session; the effect stays on him.
     */
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // The effect is kept, so the rage resumes on the next login.
        if (event.getEntity() instanceof ServerPlayer player) endRage(player);
    }

    /**
     * A player who comes back still carrying Rage rages again for the time left.
     */
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // !isRaging guards against starting twice.
        if (event.getEntity() instanceof ServerPlayer player && player.hasEffect(AddonMobEffects.RAGE) && !isRaging(player)) {
            startRage(player);
        }
    }

    /**
     * A rage clone's hit is always critical.
     */
    public static void onCriticalHit(CriticalHitEvent event) {
        // The check uses the attachment, which RageCloneEntity sets to true in its constructor.
        if (event.getEntity().getData(AddonAttachments.IS_RAGE_CLONE)) event.setCriticalHit(true);
    }
}
