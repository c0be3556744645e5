// Stand-in for Alchemancy's AlchemancyProperties: its property registry and its own properties,
// registered (as plain properties, but Tinted) when its register is bound to the mod bus.
package net.cibernet.alchemancy.registries;

import java.util.List;
import net.cibernet.alchemancy.item.components.InfusedPropertiesComponent;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.properties.TintedProperty;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AlchemancyProperties {
    public static final ResourceKey<Registry<Property>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("alchemancy", "property"));
    public static final DeferredRegister<Property> PROPERTIES = DeferredRegister.create(REGISTRY_KEY, "alchemancy");
    public static final DeferredHolder<Property, TintedProperty> TINTED = PROPERTIES.register("tinted", TintedProperty::new);
    public static final DeferredHolder<Property, Property> ABSORBING = p("absorbing"), AIR_WALKER = p("air_walker"), ALLERGIC = p("allergic"),
            ANCHORED = p("anchored"), ANCIENT = p("ancient"), ANTIGRAV = p("antigrav"), AQUATIC = p("aquatic"),
            ARCANE = p("arcane"), ARMOR_PULSE = p("armor_pulse"), ASSEMBLING = p("assembling"),
            ASSIMILATING = p("assimilating"), ATHLETIC = p("athletic"), AUXILIARY = p("auxiliary"),
            AWAKENED = p("awakened"), AWKWARD = p("awkward"), BADA_QUIP = p("bada_quip"),
            BATTERY_POWERED = p("battery_powered"), BINDING = p("binding"),
            BLAST_RESISTANT = p("blast_resistant"), BLINDING = p("blinding"), BLINKING = p("blinking"),
            BOUNCY = p("bouncy"), BRITTLE = p("brittle"), BRUSHING = p("brushing"), BUCKETING = p("bucketing"),
            BUOYANT = p("buoyant"), BURNING = p("burning"), CALCAREOUS = p("calcareous"),
            CAPTURING = p("capturing"), CEASELESS_VOID = p("ceaseless_void"),
            CHANCE_STRIKE = p("chance_strike"), CHARMING = p("charming"), CHARRED = p("charred"),
            CHOPPING = p("chopping"), CHROMATIZE = p("chromatize"), CLAY_MOLD = p("clay_mold"),
            CLOUD_DASH = p("cloud_dash"), CLUELESS = p("clueless"), COMPACT = p("compact"),
            CONCEALED = p("concealed"), CONDUCTIVE = p("conductive"), CONVEYED = p("conveyed"),
            CORROSIVE = p("corrosive"), COZY = p("cozy"), CRACKED = p("cracked"), CRACKLING = p("crackling"),
            CRAFTY = p("crafty"), CROUCH_ENTANGLED = p("crouch_entangled"), CRYSTAL_DASH = p("crystal_dash"),
            DEAD = p("dead"), DEATHRATTLE = p("deathrattle"), DEATH_TRACKER = p("death_tracker"),
            DEATH_WARD = p("death_ward"), DECAYING = p("decaying"), DENSE = p("dense"),
            DEPTH_DWELLER = p("depth_dweller"), DEXTEROUS = p("dexterous"), DIGGING = p("digging"),
            DIRTY = p("dirty"), DISGUISED = p("disguised"), DISPENSING = p("dispensing"),
            DIVINE_CLEANSE = p("divine_cleanse"), DRIPPING = p("dripping"), ECHOED = p("echoed"),
            EDIBLE = p("edible"), ENCAPSULATING = p("encapsulating"), ENCHANTING = p("enchanting"),
            ENDER = p("ender"), ENDER_POCKET = p("ender_pocket"), ENERGIZED = p("energized"),
            ENERGY_SAPPER = p("energy_sapper"), ENTANGLED = p("entangled"), ETERNAL = p("eternal"),
            ETERNAL_GLOW = p("eternal_glow"), EXPERIENCED = p("experienced"), EXPLODING = p("exploding"),
            EXTENDED = p("extended"), FERAL = p("feral"), FERROUS = p("ferrous"),
            FIRESTARTING = p("firestarting"), FIRE_RESISTANT = p("fire_resistant"),
            FLAME_EMPEROR = p("flame_emperor"), FLAME_STEP = p("flame_step"), FLAMMABLE = p("flammable"),
            FLATTENED = p("flattened"), FLEETING = p("fleeting"), FLIMSY = p("flimsy"),
            FLOURISH = p("flourish"), FRAGMENTED = p("fragmented"), FRIENDLY = p("friendly"),
            FROSTED = p("frosted"), GAMBLING = p("gambling"), GILDED = p("gilded"), GLIDER = p("glider"),
            GLOWING_AURA = p("glowing_aura"), GRAPPLING = p("grappling"), GUST_JET = p("gust_jet"),
            HARDENED = p("hardened"), HEADWEAR = p("headwear"), HEARTY = p("hearty"), HEAVY = p("heavy"),
            HELLBENT = p("hellbent"), HOLLOW = p("hollow"), HOME_RUN = p("home_run"),
            HUNGERING = p("hungering"), HYDROPHOBIC = p("hydrophobic"), IMBUED = p("imbued"),
            INFECTED = p("infected"), INFERNAL = p("infernal"), INFUSION_CLEANSE = p("infusion_cleanse"),
            INFUSION_CODEX = p("infusion_codex"), INSULATED = p("insulated"), INTERACTABLE = p("interactable"),
            ITEM_PULL = p("item_pull"), JAGGED = p("jagged"), JUMP_ENTANGLED = p("jump_entangled"),
            KINETIC_GRAB = p("kinetic_grab"), KINETIC_RECHARGE = p("kinetic_recharge"),
            LAUNCHING = p("launching"), LAZY = p("lazy"), LEAPING = p("leaping"), LEVITATING = p("levitating"),
            LIGHTWEIGHT = p("lightweight"), LIGHT_SEEKING = p("light_seeking"), LIMIT_BREAK = p("limit_break"),
            LIVING_BATTERY = p("living_battery"), LOOSE = p("loose"), LOYAL = p("loyal"),
            LUSTROUS = p("lustrous"), MAGIC_RESISTANT = p("magic_resistant"), MAGNETIC = p("magnetic"),
            MALLEABLE = p("malleable"), MENDING = p("mending"), MINING = p("mining"), MUFFLED = p("muffled"),
            MUSICAL = p("musical"), MYCELLIC = p("mycellic"), NOCTURNAL = p("nocturnal"),
            NONLETHAL = p("nonlethal"), NULLIFIER = p("nullifier"), OMINOUS = p("ominous"),
            OVERGROWTH = p("overgrowth"), PARADOXICAL = p("paradoxical"), PARASITIC = p("parasitic"),
            PHASE_STEP = p("phase_step"), PHASING = p("phasing"), PHOTOSYNTHETIC = p("photosynthetic"),
            POISONOUS = p("poisonous"), PRISTINE = p("pristine"), PUTRID = p("putrid"),
            QUANTUM_SHIFT = p("quantum_shift"), RANDOM = p("random"), REAPING = p("reaping"),
            REINFORCED = p("reinforced"), RELENTLESS = p("relentless"), REPELLED = p("repelled"),
            REPLICATING = p("replicating"), RESIZED = p("resized"), RESTOCKER = p("restocker"),
            REVEALED = p("revealed"), REVEALING = p("revealing"), ROCKET_POWERED = p("rocket_powered"),
            ROOTED = p("rooted"), ROTATING = p("rotating"), RUNNING_START = p("running_start"),
            RUSTY = p("rusty"), SADDLED = p("saddled"), SANITIZED = p("sanitized"), SCARY = p("scary"),
            SCATTERSHOT = p("scattershot"), SCOPING = p("scoping"), SCRAMBLED = p("scrambled"),
            SCULKING = p("sculking"), SEEDED = p("seeded"), SEETHROUGH = p("seethrough"),
            SENSITIVE = p("sensitive"), SHARP = p("sharp"), SHARPSHOOTING = p("sharpshooting"),
            SHATTERING = p("shattering"), SHEARING = p("shearing"), SHIELDING = p("shielding"),
            SHOCKING = p("shocking"), SLASHING = p("slashing"), SLIPPERY = p("slippery"),
            SLUGGISH = p("sluggish"), SMELTING = p("smelting"), SMITING = p("smiting"), SMOOTH = p("smooth"),
            SOULBIND = p("soulbind"), SOUL_HARVESTER = p("soul_harvester"), SPARKING = p("sparking"),
            SPARKLING = p("sparkling"), SPIKING = p("spiking"), SPIRIT_BOND = p("spirit_bond"),
            SPORADIC = p("sporadic"), SPRINT_ENTANGLED = p("sprint_entangled"), STICKY = p("sticky"),
            STONECUTTING = p("stonecutting"), STURDY = p("sturdy"), SWEET = p("sweet"), SWIFT = p("swift"),
            TARGETED = p("targeted"), THROWABLE = p("throwable"), TICKING = p("ticking"),
            TINTED_LENS = p("tinted_lens"), TIPSY = p("tipsy"), TOGGLEABLE = p("toggleable"),
            UNDEAD = p("undead"), UNDYING = p("undying"), UNMOVABLE = p("unmovable"),
            USE_ENTANGLED = p("use_entangled"), VACUUMING = p("vacuuming"), VAMPIRIC = p("vampiric"),
            VAULTPICKING = p("vaultpicking"), VENGEFUL = p("vengeful"), VOIDBORN = p("voidborn"),
            VOIDTOUCH = p("voidtouch"), WARDING = p("warding"), WARPED = p("warped"),
            WAVE_RIDER = p("wave_rider"), WAXED = p("waxed"), WAYFINDING = p("wayfinding"),
            WAYWARD_WARP = p("wayward_warp"), WEAK = p("weak"), WEALTHY = p("wealthy"), WET = p("wet"),
            WILDFIRE = p("wildfire"), WIND_CHARGED = p("wind_charged"), WISE = p("wise"),
            WORLD_OBLITERATOR = p("world_obliterator");

    private static DeferredHolder<Property, Property> p(String name) {
        return PROPERTIES.register(name, Property::new);
    }

    public static ResourceLocation getKeyFor(Property property) {
        return Registry.of(REGISTRY_KEY).getKey(property);
    }

    public static List<Holder<Property>> getDormantProperties(ItemStack stack) {
        return stack.getOrDefault(AlchemancyItems.Components.DORMANT_PROPERTIES, InfusedPropertiesComponent.EMPTY).properties();
    }
}
