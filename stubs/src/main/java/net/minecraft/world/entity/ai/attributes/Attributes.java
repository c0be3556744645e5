// Stand-in for Minecraft's Attributes: the attributes this mod and its jobs use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * Villagers get plain mob attributes here, without vanilla's higher movement speed and follow
 * range.
 */
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("generic.max_health");
    public static final Holder<Attribute> MOVEMENT_SPEED = of("generic.movement_speed");
    public static final Holder<Attribute> FOLLOW_RANGE = of("generic.follow_range");
    public static final Holder<Attribute> ATTACK_DAMAGE = of("generic.attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = of("generic.attack_speed");

    private static Holder<Attribute> of(String id) {
        return new Holder.Reference<>(ResourceLocation.withDefaultNamespace(id), new Attribute());
    }
}
