// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest valid entity in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    // Sight is not traced here, so mustSee and mustReach change nothing.
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.targetConditions = TargetingConditions.forCombat().selector(selector);
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected void findTarget() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        // Searches the full range on every axis around the block, unlike Minecraft, which widens
        // the mob's bounding box by only 4 blocks vertically.
        target = mob.level().getNearestEntity(targetType, targetConditions, mob, mob.getX(), mob.getEyeY(), mob.getZ(), new AABB(mob.blockPosition()).inflate(range));
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        findTarget();
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = mob.getTarget();
        // Keeps the target at any distance, unlike Minecraft's target goals, which drop it once it
        // is beyond follow range.
        return current != null && targetConditions.test(mob, current);
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        target = null;
    }
}
