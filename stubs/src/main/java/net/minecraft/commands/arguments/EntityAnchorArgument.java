// Stand-in for Minecraft's EntityAnchorArgument: feet or eyes of an entity.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 apply(Entity entity) {
            Vec3 pos = entity.position();
            return this == EYES ? new Vec3(pos.x, entity.getEyeY(), pos.z) : pos;
        }
    }
}
