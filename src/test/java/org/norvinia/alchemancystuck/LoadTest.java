/*
 * Checks that loading the mod registers everything it should under the alchemancystuck namespace.
 * That covers eleven named properties, the rage mob effect, the is_rage_clone attachment type, two
 * sounds and the rage_path_brain entity type. It also checks the first config the container
 * reports is a server config with property grist costs switched on.
 */
package org.norvinia.alchemancystuck;

import static org.junit.jupiter.api.Assertions.*;

import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import org.norvinia.alchemancystuck.effect.RageEffect;
import org.norvinia.alchemancystuck.entity.RagePathBrainEntity;
import org.norvinia.alchemancystuck.properties.AimbotProperty;
import org.norvinia.alchemancystuck.registry.AddonEntities;

import standin.Host;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("alchemancystuck", path);
    }

    @Test
    void loadingRegistersEverythingAndLoadsTheServerConfig() {
        // Calling a Hosted method runs Hosted's static initialiser, so the mod is loaded before
        // any registry below is read.
        Hosted.level();
        Registry<Property> properties = Registry.of(AlchemancyProperties.REGISTRY_KEY);
        // The name is passed as the assertion message, so a failure names the property that did
        // not resolve.
        for (String name : new String[] {"alchemizing", "captchaloguing", "magical", "rage_inducing", "cruxite",
                "perfectly_generic", "badass", "gristifying", "sbahj", "aimbot", "discount"}) {
            assertNotNull(properties.get(id(name)), name);
        }
        assertInstanceOf(AimbotProperty.class, properties.get(id("aimbot")));
        assertInstanceOf(RageEffect.class, BuiltInRegistries.MOB_EFFECT.get(id("rage")));
        assertNotNull(Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).get(id("is_rage_clone")));
        assertEquals(new SoundEvent(id("rage.the_carnival")), Registry.of(Registries.SOUND_EVENT).get(id("rage.the_carnival")));
        assertNotNull(Registry.of(Registries.SOUND_EVENT).get(id("rage.bad_to_the_bone")));

        // The deferred holder and the entity-type registry must give out the very same EntityType
        // instance.
        assertSame(AddonEntities.RAGE_PATH_BRAIN.get(), Registry.of(Registries.ENTITY_TYPE).get(id("rage_path_brain")));
        RagePathBrainEntity brain = AddonEntities.RAGE_PATH_BRAIN.get().create(Hosted.level());
        // The brain's follow range is 32 blocks. RageTest places each scene thousands of blocks
        // from the next, so one scene's brain never sees another's.
        assertEquals(32.0, brain.getAttributeValue(Attributes.FOLLOW_RANGE));

        // Only the first config of the container is examined, and the grist-cost switch must read
        // true once loading is done.
        ModConfig config = Host.container().getConfigs().get(0);
        assertEquals(ModConfig.Type.SERVER, config.type());
        assertTrue(Config.Server.propertyGristCosts());
    }
}
