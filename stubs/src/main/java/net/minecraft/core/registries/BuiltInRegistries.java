// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    /**
     * Starts empty; Minecraft's lists the vanilla effects.
     */
    public static final Registry<MobEffect> MOB_EFFECT = Registry.of(Registries.MOB_EFFECT);
}
