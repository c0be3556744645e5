/*
 * Registers two sound events whose ids must match entries in the namespace's sounds.json for any
 * audio to play.
 */
package org.norvinia.alchemancystuck.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AddonSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "alchemancystuck");

    /**
     * The registered name and the location passed to createVariableRangeEvent repeat the same
     * path, so both must change together; a variable range event lets the audible distance grow
     * with the volume it is played at instead of using a fixed range.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> RAGE_BAD_TO_THE_BONE =
            SOUND_EVENTS.register("rage.bad_to_the_bone", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("alchemancystuck", "rage.bad_to_the_bone")));

    public static final DeferredHolder<SoundEvent, SoundEvent> RAGE_THE_CARNIVAL =
            SOUND_EVENTS.register("rage.the_carnival", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("alchemancystuck", "rage.the_carnival")));
}
