/*
 * Registers a single mob effect, the rage effect, through a deferred register under the addon
 * namespace.
 */
package org.norvinia.alchemancystuck.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.norvinia.alchemancystuck.effect.RageEffect;

public class AddonMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "alchemancystuck");

    /**
     * The holder is typed to RageEffect, so get() yields that class without a cast.
     */
    public static final DeferredHolder<MobEffect, RageEffect> RAGE = MOB_EFFECTS.register("rage", RageEffect::new);
}
