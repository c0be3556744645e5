/*
 * Drives rage from start to end. Adding RAGE to a player makes a clone that takes his camera and
 * fights for him, together with a path brain that chases targets and breaks blocks. Expiry,
 * logout, removal of the effect or the clone's death tear this down again. Each scene sits at its
 * own x between 1000 and 8100, so searches within 40 blocks see only their own entities. Time
 * moves only through level.tick(), and tests remove the effect or discard brains so nothing
 * carries into the next one.
 */
package org.norvinia.alchemancystuck;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import org.junit.jupiter.api.Test;
import org.norvinia.alchemancystuck.effect.RageEffect;
import org.norvinia.alchemancystuck.entity.RageCloneEntity;
import org.norvinia.alchemancystuck.entity.RagePathBrainEntity;
import org.norvinia.alchemancystuck.mixin.ServerPlayerAccessor;
import org.norvinia.alchemancystuck.registry.AddonEntities;
import org.norvinia.alchemancystuck.registry.AddonMobEffects;

import standin.Host;

class RageTest {
    private final ServerLevel level = Hosted.level();

    // Each test works far from the others, out of the brain's follow range.
    private ServerPlayer ragingPlayerAt(double x, int ticks) {
        ServerPlayer owner = Hosted.player();
        owner.setPos(x, 0, 0.5);
        // Rage starts as soon as the effect is added: the clone and brain exist before any tick.
        owner.addEffect(new MobEffectInstance(AddonMobEffects.RAGE, ticks));
        return owner;
    }

    private Villager villagerAt(double x) {
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setPos(x, 0, 0.5);
        level.addFreshEntity(villager);
        return villager;
    }

    private RagePathBrainEntity brainAt(double x) {
        RagePathBrainEntity brain = AddonEntities.RAGE_PATH_BRAIN.get().create(level);
        brain.setPos(x, 0, 0.5);
        level.addFreshEntity(brain);
        return brain;
    }

    private RagePathBrainEntity brainNear(double x) {
        // Returns the first brain within 40 blocks of x; scenes are spaced so that it can only be
        // this scene's.
        return level.getEntitiesOfClass(RagePathBrainEntity.class, new AABB(new BlockPos((int) x, 0, 0)).inflate(40)).get(0);
    }

    @Test
    void rageSendsACloneWhoseHitsAreCriticalAndCountAsTheOwners() {
        Villager mob = villagerAt(1002.5);
        ServerPlayer owner = ragingPlayerAt(1000.5, 600);

        assertTrue(RageEffect.isRaging(owner));
        RageCloneEntity clone = assertInstanceOf(RageCloneEntity.class, owner.getCamera());
        assertEquals(owner.getGameProfile().getName(), clone.getGameProfile().getName());
        assertSame(owner, clone.getOwnerPlayer());
        assertNotNull(brainNear(1000));
        owner.setCamera(owner);
        assertSame(clone, owner.getCamera(), "the camera stays locked on the clone");
        ((ServerPlayerAccessor) owner).alchemancystuck$setSpawnInvulnerableTime(0);
        assertFalse(owner.hurt(new DamageSource(mob, mob), 1.0F), "the owner's still body is kept safe");

        // Ticks up to 40 times until the mob has been hit, and stops at the first hit.
        for (int i = 0; i < 40 && mob.getLastDamageSource() == null; i++) level.tick();
        assertSame(owner, mob.getLastDamageSource().getEntity());
        assertSame(owner, mob.getLastDamageSource().getDirectEntity());
        // 20 health minus 1.5: one hit of 1 damage times the critical factor of 1.5.
        assertEquals(20.0F - 1.5F, mob.getHealth(), "one critical hit of 1 damage");
        owner.removeEffect(AddonMobEffects.RAGE);
    }

    @Test
    void theBrainBreaksABlockBetweenItAndItsTargetWhenMobsMayGrief() {
        RagePathBrainEntity brain = brainAt(2000.5);
        villagerAt(2006.5);
        BlockPos wall = new BlockPos(2003, 0, 0);
        // The wall sits 3 blocks east of the brain, halfway to the villager, with hardness 0.5 and
        // no tool needed.
        level.setBlockAndUpdate(wall, new BlockState(0.5F, false));

        // With mob griefing off the wall survives 150 ticks. Once it is on, the wall breaks and
        // the brain walks on past x 2004.
        level.getGameRules().set(GameRules.RULE_MOBGRIEFING, false);
        for (int i = 0; i < 150; i++) level.tick();
        assertFalse(level.getBlockState(wall).isAir());
        level.getGameRules().set(GameRules.RULE_MOBGRIEFING, true);
        for (int i = 0; i < 150; i++) level.tick();
        assertTrue(level.getBlockState(wall).isAir());
        assertTrue(brain.getX() > 2004, "and walks on through the gap");
        brain.discard();
    }

    @Test
    void theBrainBreaksAFreeBlockInAPlayersTimeAndNotOneThatNeedsATool() {
        RagePathBrainEntity free = brainAt(8002.5), needsTool = brainAt(8102.5);
        villagerAt(8006.5);
        villagerAt(8106.5);
        BlockPos freeWall = new BlockPos(8003, 0, 0), toolWall = new BlockPos(8103, 0, 0);
        // Both walls have hardness 1.5; only the second needs a tool.
        level.setBlockAndUpdate(freeWall, new BlockState(1.5F, false));
        level.setBlockAndUpdate(toolWall, new BlockState(1.5F, true));

        // Two ticks to walk into the wall, then 45 to break it.
        for (int i = 0; i < 46; i++) level.tick();
        // A bare hand breaks a block that needs no tool in hardness × 1.5 seconds, i.e. 1.5 × 1.5
        // × 20 = 45 ticks. With 2 ticks of walking, the wall still stands after 46 ticks and is
        // gone after 47.
        assertFalse(level.getBlockState(freeWall).isAir());
        level.tick();
        assertTrue(level.getBlockState(freeWall).isAir());
        for (int i = 0; i < 100; i++) level.tick();
        // A block needing a tool would take 1.5 × 5 × 20 = 150 ticks by hand. It is still standing
        // after 147 ticks in all.
        assertFalse(level.getBlockState(toolWall).isAir(), "150 ticks is past the cap");
        free.discard();
        needsTool.discard();
    }

    @Test
    void theBrainRetargetsOnlyToOneMoreThanTwoBlocksCloser() {
        RagePathBrainEntity brain = brainAt(6000.5);
        // The first villager is 10 blocks east.
        Villager first = villagerAt(6010.5);
        level.tick();
        assertSame(first, brain.getTarget());

        // Distances are measured from the brain as it moves. After one more tick the first
        // villager is 9.7 away, and a new one 8 away needs 8 + 2 = 10 < 9.7, which fails.
        villagerAt(brain.getX() - 8.0);
        level.tick();
        assertSame(first, brain.getTarget(), "8 + 2 blocks is not closer than 9.7");
        // By the next tick the first villager is 9.4 away, and 7 + 2 = 9 < 9.4, so the brain
        // switches.
        Villager closer = villagerAt(brain.getX() - 7.0);
        level.tick();
        assertSame(closer, brain.getTarget(), "7 + 2 blocks is closer than 9.4");
        brain.discard();
    }

    @Test
    void expiryEndsTheRageAndGivesTheCameraBack() {
        ServerPlayer owner = ragingPlayerAt(3000.5, 3);
        RageCloneEntity clone = (RageCloneEntity) owner.getCamera();
        RagePathBrainEntity brain = brainNear(3000);

        // A 3-tick rage has run out within 4 ticks. The clone and brain are removed, the camera is
        // returned, and the player is not left changing dimension.
        for (int i = 0; i < 4; i++) level.tick();
        assertFalse(owner.hasEffect(AddonMobEffects.RAGE));
        assertFalse(RageEffect.isRaging(owner));
        assertTrue(clone.isRemoved() && brain.isRemoved());
        assertSame(owner, owner.getCamera());
        assertFalse(owner.isChangingDimension());
    }

    @Test
    void logoutEndsTheRageAndLoginRestartsIt() {
        ServerPlayer owner = ragingPlayerAt(4000.5, 600);
        RageCloneEntity clone = (RageCloneEntity) owner.getCamera();

        // Leaving the player list ends the rage and removes the clone, but the RAGE effect stays
        // on the player.
        Hosted.SERVER.getPlayerList().remove(owner);
        assertFalse(RageEffect.isRaging(owner));
        assertTrue(clone.isRemoved());
        assertTrue(owner.hasEffect(AddonMobEffects.RAGE));

        // Joining again restarts the rage with a new clone.
        Host.join(owner);
        assertTrue(RageEffect.isRaging(owner));
        assertInstanceOf(RageCloneEntity.class, owner.getCamera());
        assertNotSame(clone, owner.getCamera());
        // Removing the effect hands the camera straight back, with no tick needed.
        owner.removeEffect(AddonMobEffects.RAGE);
        assertSame(owner, owner.getCamera());
    }

    @Test
    void aCloneGivenRageStartsNoRageAndNothingOutlivesTheOwnersRage() {
        ServerPlayer owner = ragingPlayerAt(7000.5, 600);
        RageCloneEntity clone = (RageCloneEntity) owner.getCamera();

        // Giving the clone RAGE starts no rage for it. Once the owner's effect is removed, no
        // clone or brain is left within 40 blocks.
        clone.addEffect(new MobEffectInstance(AddonMobEffects.RAGE, 600));
        level.tick();
        assertFalse(RageEffect.isRaging(clone));
        owner.removeEffect(AddonMobEffects.RAGE);
        AABB around = new AABB(new BlockPos(7000, 0, 0)).inflate(40);
        assertEquals(List.of(), level.getEntitiesOfClass(RageCloneEntity.class, around));
        assertEquals(List.of(), level.getEntitiesOfClass(RagePathBrainEntity.class, around));
    }

    @Test
    void theClonesDeathEndsTheRageAndClonesLeaveScoresAlone() {
        ServerPlayer owner = ragingPlayerAt(5000.5, 600);
        RageCloneEntity clone = (RageCloneEntity) owner.getCamera();

        // A score update on the clone does not reach the scoreboard under its name.
        clone.updateScoreForCriteria(ObjectiveCriteria.HEALTH, 7);
        assertNotEquals(7, level.getScoreboard().getScore(ObjectiveCriteria.HEALTH, clone.getScoreboardName()));

        // A 100-damage hit with no source entity kills the clone. Its death ends the rage and
        // takes the RAGE effect off the owner.
        assertTrue(clone.hurt(new DamageSource(null, null), 100.0F), "no spawn protection on the clone");
        assertFalse(RageEffect.isRaging(owner));
        assertFalse(owner.hasEffect(AddonMobEffects.RAGE));
        assertTrue(clone.isRemoved());
    }
}
