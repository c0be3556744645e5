package org.norvinia.alchemancystuck;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;
import org.norvinia.alchemancystuck.command.PropertiesCommand;
import org.norvinia.alchemancystuck.effect.RageEffect;
import org.norvinia.alchemancystuck.properties.BadassProperty;
import org.norvinia.alchemancystuck.properties.CruxiteProperty;
import org.norvinia.alchemancystuck.registry.AddonAttachments;
import org.norvinia.alchemancystuck.registry.AddonEntities;
import org.norvinia.alchemancystuck.registry.AddonMobEffects;
import org.norvinia.alchemancystuck.registry.AddonProperties;
import org.norvinia.alchemancystuck.registry.AddonSoundEvents;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(Alchemancystuck.MODID)
public class Alchemancystuck {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "alchemancystuck";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public Alchemancystuck(IEventBus modEventBus, ModContainer modContainer) {
        // Deferred registers must be attached to the mod bus here in the constructor, before
        // registry events fire; registering later would miss them.
        AddonProperties.PROPERTIES.register(modEventBus);
        AddonEntities.ENTITIES.register(modEventBus);
        AddonMobEffects.MOB_EFFECTS.register(modEventBus);
        AddonAttachments.ATTACHMENT_TYPES.register(modEventBus);
        AddonSoundEvents.SOUND_EVENTS.register(modEventBus);
        // Register entity attribute creation event
        modEventBus.addListener(AddonEntities::onEntityAttributeCreation);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.Server.SPEC);

        // Game event listeners
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
        // These handlers go on the game bus, not the mod bus, because they react to in-game events
        // rather than loading events.
        NeoForge.EVENT_BUS.addListener(BadassProperty::onExplosionDetonate);
        NeoForge.EVENT_BUS.addListener(CruxiteProperty::onEquipmentChange);
        NeoForge.EVENT_BUS.addListener(RageEffect::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(RageEffect::onPlayerLoggedIn);
        NeoForge.EVENT_BUS.addListener(RageEffect::onEffectExpired);
        NeoForge.EVENT_BUS.addListener(RageEffect::onEffectRemoved);
        NeoForge.EVENT_BUS.addListener(RageEffect::onPlayerDeath);
        // HIGH priority runs this handler before listeners at the default NORMAL priority, so they
        // see any change it makes to the critical hit event.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, RageEffect::onCriticalHit);
    }

    /**
     * Runs each time commands are registered, so the properties command is added again to each new
     * dispatcher.
     */
    private void onRegisterCommands(final RegisterCommandsEvent event) {
        PropertiesCommand.register(event.getDispatcher());
    }
}
