// Stand-in for Minecraft's LookControl: turns the mob's eyes to a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Turns at once, unlike vanilla, which turns the head a little each tick.
     */
    public void setLookAt(double x, double y, double z) {
        mob.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(x, y, z));
    }
}
