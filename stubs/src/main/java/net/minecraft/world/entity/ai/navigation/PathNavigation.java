// Stand-in for Minecraft's PathNavigation: walks straight at its goal and is stuck while a
// non-air block fills the next step at the feet or the head.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final double ARRIVED = 1.0;
    protected final Mob mob;
    protected final Level level;
    private Entity targetEntity;
    private Vec3 target;
    private double speed;
    private boolean stuck;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        stuck = false;
        // Always true here, unlike Minecraft, which gives false when no path is found.
        return true;
    }

    public boolean isDone() {
        return target == null;
    }

    public boolean isStuck() {
        return stuck;
    }

    public void stop() {
        target = null;
        targetEntity = null;
    }

    public void tick() {
        // Follows the entity's current position every tick, unlike Minecraft, which paths to where
        // the entity stood when moveTo was called.
        if (targetEntity != null) target = targetEntity.isAlive() ? targetEntity.position() : null;
        if (target == null) return;
        Vec3 toGo = target.subtract(mob.position());
        double distance = Math.sqrt(toGo.lengthSqr());
        if (distance <= ARRIVED) {
            stop();
            return;
        }
        Vec3 next = mob.position().add(toGo.scale(Math.min(distance - ARRIVED, speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.1) / distance));
        BlockPos feet = BlockPos.containing(next.x, next.y, next.z);
        stuck = !level.getBlockState(feet).isAir() || !level.getBlockState(feet.above()).isAir();
        if (!stuck) mob.setPos(next.x, next.y, next.z);
    }
}
