// Stand-in for Minecraft's MobEffects: a few vanilla effects, registered when the class loads.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> LEVITATION = register("levitation", MobEffectCategory.HARMFUL);

    private static Holder<MobEffect> register(String name, MobEffectCategory category) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Every effect gets color 0 and no attribute modifiers, unlike Minecraft's definitions.
        return Registry.register(BuiltInRegistries.MOB_EFFECT, id, new Holder.Reference<>(id, new MobEffect(category, 0)));
    }
}
