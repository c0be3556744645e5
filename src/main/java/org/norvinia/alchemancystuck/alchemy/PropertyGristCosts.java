/*
 * Builds a fixed table of grist costs for Alchemancy properties and answers lookups against it.
 * The static initializer runs once, when the class is first initialized, and calls cost for each
 * listed property holder with the grist types it should charge. cost turns those types into a set
 * with one pseudo-random amount per type, from 5 to 12, and stores it under the holder's id. get
 * resolves a property's registry key and returns the stored set, or null when there is no key or
 * no entry. The Random in cost is seeded from the id alone, so a property's amounts do not depend
 * on the order of the calls or on which other properties are listed.
 */
package org.norvinia.alchemancystuck.alchemy;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.MutableGristSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * All state is static. COSTS is filled during class initialization, and the JVM finishes that
 * initialization before any other thread can call get. Readers therefore see the complete map,
 * even though HashMap itself is not synchronized.
 */
public final class PropertyGristCosts {
    /**
     * The private constructor prevents instances, since every member is static.
     */
    private PropertyGristCosts() {}

    /**
     * Maps a property id to its cost set, with one entry per distinct id passed to cost. A second
     * cost call for the same id would replace the earlier set, because HashMap.put overwrites.
     * Nothing in this class removes entries once the static block has run.
     */
    private static final Map<ResourceLocation, GristSet> COSTS = new HashMap<>();

    /**
     * This is the lowest amount any single grist type can receive.
     */
    private static final int MIN_AMOUNT = 5;
    /**
     * This is the exclusive bound passed to nextInt, so each draw is 0 to 7 and each amount is 5
     * to 12.
     */
    private static final int AMOUNT_VARIANCE = 8;

    /**
     * Looks up by the key that AlchemancyProperties.getKeyFor returns for the property's value. An
     * entry is only found when that key equals the DeferredHolder id that cost stored it under.
     */
    public static GristSet get(Holder<Property> property) {
        ResourceLocation id = AlchemancyProperties.getKeyFor(property.value());
        // A null key returns null without touching the map. A key that no cost call registered
        // also returns null, from HashMap.get, so callers must expect null for any property
        // missing from the static block.
        return id != null ?  COSTS.get(id) : null;
    }

    @SafeVarargs
    private static void cost(DeferredHolder<Property, ? extends Property> property, Supplier<GristType>... types) {
        // The id is read from the holder itself, not from its value. The same id both seeds the
        // amounts and keys the map entry.
        ResourceLocation id = property.getId();

        // Seeded by the property id so each property always gets the same amounts
        Random random = new Random(id.hashCode());

        // Starts from the set that newDefault returns. If no types are passed, the loop adds
        // nothing, and that set is still stored and later returned by get.
        MutableGristSet cost = MutableGristSet.newDefault();
        // Takes one nextInt draw per type, in argument order, so an amount depends on the type's
        // position in the list. Appending a type to a call keeps the earlier types' amounts.
        // Inserting one before the others shifts every later draw to a different type.
        for (var type : types) {
            // For example, a first draw of 3 gives 5 + 3 = 8 for the first listed type. If the
            // second draw is 7, the second type gets 12, the top of the range.
            cost.add(type, MIN_AMOUNT + random.nextInt(AMOUNT_VARIANCE));
        }

        // Stores the result of asImmutable rather than the mutable set. Every later get for this
        // id returns that same stored object.
        COSTS.put(id, cost.asImmutable());
    }

    static {
        // Each call below uses its own Random and writes its own map entry. Entries can therefore
        // be reordered, regrouped or removed without changing any other property's amounts. The
        // blank lines between groups have no effect on the code.
        cost(AlchemancyProperties.BURNING, GristTypes.SULFUR, GristTypes.TAR);
        cost(AlchemancyProperties.WET, GristTypes.MERCURY);
        cost(AlchemancyProperties.FROSTED, GristTypes.QUARTZ, GristTypes.MERCURY);
        cost(AlchemancyProperties.SHOCKING, GristTypes.COBALT, GristTypes.TAR);
        cost(AlchemancyProperties.PHOTOSYNTHETIC, GristTypes.CHALK);

        cost(AlchemancyProperties.FLAMMABLE, GristTypes.SULFUR, GristTypes.AMBER);
        cost(AlchemancyProperties.CHARRED, GristTypes.TAR);
        cost(AlchemancyProperties.STURDY, GristTypes.SHALE);
        cost(AlchemancyProperties.BRITTLE, GristTypes.CHALK);
        cost(AlchemancyProperties.RUSTY, GristTypes.RUST);
        cost(AlchemancyProperties.FERROUS, GristTypes.COBALT);
        cost(AlchemancyProperties.GILDED, GristTypes.GOLD, GristTypes.DIAMOND);
        cost(AlchemancyProperties.LUSTROUS, GristTypes.DIAMOND, GristTypes.QUARTZ);
        cost(AlchemancyProperties.WEALTHY, GristTypes.GOLD, GristTypes.RUBY);
        cost(AlchemancyProperties.REINFORCED, GristTypes.SHALE);
        cost(AlchemancyProperties.PRISTINE, GristTypes.DIAMOND);
        cost(AlchemancyProperties.HELLBENT, GristTypes.SULFUR);
        cost(AlchemancyProperties.DEPTH_DWELLER, GristTypes.SHALE);
        cost(AlchemancyProperties.OVERGROWTH, GristTypes.AMBER);
        cost(AlchemancyProperties.WILDFIRE, GristTypes.SULFUR);

        cost(AlchemancyProperties.MALLEABLE, GristTypes.MERCURY);
        cost(AlchemancyProperties.CLAY_MOLD, GristTypes.CAULK);
        cost(AlchemancyProperties.HARDENED, GristTypes.DIAMOND);
        cost(AlchemancyProperties.CRACKED, GristTypes.CHALK);
        cost(AlchemancyProperties.ENERGIZED, GristTypes.COBALT);
        cost(AlchemancyProperties.BOUNCY, GristTypes.BUILD);
        cost(AlchemancyProperties.STICKY, GristTypes.AMBER);
        cost(AlchemancyProperties.SLIPPERY, GristTypes.MERCURY);

        cost(AlchemancyProperties.BUOYANT, GristTypes.CAULK);
        cost(AlchemancyProperties.LIGHTWEIGHT, GristTypes.CHALK);
        cost(AlchemancyProperties.HEAVY, GristTypes.SHALE);
        cost(AlchemancyProperties.ANTIGRAV, GristTypes.QUARTZ);
        cost(AlchemancyProperties.DEXTEROUS, GristTypes.COBALT);
        cost(AlchemancyProperties.WAVE_RIDER, GristTypes.MERCURY);
        cost(AlchemancyProperties.AIR_WALKER, GristTypes.QUARTZ);
        cost(AlchemancyProperties.ATHLETIC, GristTypes.BUILD);

        cost(AlchemancyProperties.ANCHORED, GristTypes.SHALE);
        cost(AlchemancyProperties.MINING, GristTypes.SHALE);
        cost(AlchemancyProperties.CHOPPING, GristTypes.AMBER);
        cost(AlchemancyProperties.DIGGING, GristTypes.SHALE);
        cost(AlchemancyProperties.REAPING, GristTypes.RUST);
        cost(AlchemancyProperties.SHEARING, GristTypes.DIAMOND);
        cost(AlchemancyProperties.SLASHING, GristTypes.RUBY);
        cost(AlchemancyProperties.SHARPSHOOTING, GristTypes.COBALT);
        cost(AlchemancyProperties.SHIELDING, GristTypes.SHALE);
        cost(AlchemancyProperties.FIRESTARTING, GristTypes.SULFUR);
        cost(AlchemancyProperties.BRUSHING, GristTypes.CHALK);
        cost(AlchemancyProperties.SCOPING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.WAYFINDING, GristTypes.GARNET);
        cost(AlchemancyProperties.HEADWEAR, GristTypes.GOLD);
        cost(AlchemancyProperties.SADDLED, GristTypes.AMBER);
        cost(AlchemancyProperties.GLIDER, GristTypes.QUARTZ);

        cost(AlchemancyProperties.DEATH_TRACKER, GristTypes.TAR);
        cost(AlchemancyProperties.CRAFTY, GristTypes.BUILD);
        cost(AlchemancyProperties.STONECUTTING, GristTypes.SHALE);
        cost(AlchemancyProperties.ENDER_POCKET, GristTypes.AMETHYST);
        cost(AlchemancyProperties.SMELTING, GristTypes.SULFUR);

        cost(AlchemancyProperties.ASSIMILATING, GristTypes.MERCURY);
        cost(AlchemancyProperties.ASSEMBLING, GristTypes.COBALT);
        cost(AlchemancyProperties.REPLICATING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.FRAGMENTED, GristTypes.CHALK);

        cost(AlchemancyProperties.HOLLOW, GristTypes.CAULK);
        cost(AlchemancyProperties.BUCKETING, GristTypes.MERCURY);
        cost(AlchemancyProperties.ENCAPSULATING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.CAPTURING, GristTypes.AMBER);
        cost(AlchemancyProperties.DRIPPING, GristTypes.MERCURY);
        cost(AlchemancyProperties.ABSORBING, GristTypes.CHALK);
        cost(AlchemancyProperties.RESTOCKER, GristTypes.BUILD);
        cost(AlchemancyProperties.NULLIFIER, GristTypes.TAR);

        cost(AlchemancyProperties.EDIBLE, GristTypes.BUILD);
        cost(AlchemancyProperties.JAGGED, GristTypes.SHALE);
        cost(AlchemancyProperties.ROOTED, GristTypes.AMBER);
        cost(AlchemancyProperties.SENSITIVE, GristTypes.COBALT);
        cost(AlchemancyProperties.INTERACTABLE, GristTypes.BUILD);
        cost(AlchemancyProperties.MYCELLIC, GristTypes.RUST);
        cost(AlchemancyProperties.SPORADIC, GristTypes.TAR);
        cost(AlchemancyProperties.SHATTERING, GristTypes.CHALK);
        cost(AlchemancyProperties.THROWABLE, GristTypes.BUILD);
        cost(AlchemancyProperties.TOGGLEABLE, GristTypes.COBALT);
        cost(AlchemancyProperties.TICKING, GristTypes.COBALT);
        cost(AlchemancyProperties.HYDROPHOBIC, GristTypes.MERCURY);
        cost(AlchemancyProperties.ALLERGIC, GristTypes.IODINE);
        cost(AlchemancyProperties.ARMOR_PULSE, GristTypes.COBALT);
        cost(AlchemancyProperties.RUNNING_START, GristTypes.BUILD);
        cost(AlchemancyProperties.SCATTERSHOT, GristTypes.GARNET);
        cost(AlchemancyProperties.DISPENSING, GristTypes.BUILD);
        cost(AlchemancyProperties.DEATHRATTLE, GristTypes.TAR);
        cost(AlchemancyProperties.CHANCE_STRIKE, GristTypes.AMETHYST);
        cost(AlchemancyProperties.LEVITATING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.SWIFT, GristTypes.COBALT);
        cost(AlchemancyProperties.SLUGGISH, GristTypes.TAR);
        cost(AlchemancyProperties.POISONOUS, GristTypes.IODINE);
        cost(AlchemancyProperties.DECAYING, GristTypes.RUST);
        cost(AlchemancyProperties.TIPSY, GristTypes.AMBER);
        cost(AlchemancyProperties.BLINDING, GristTypes.DIAMOND);
        cost(AlchemancyProperties.NOCTURNAL, GristTypes.TAR);
        cost(AlchemancyProperties.AQUATIC, GristTypes.MERCURY);
        cost(AlchemancyProperties.LEAPING, GristTypes.BUILD);
        cost(AlchemancyProperties.GLOWING_AURA, GristTypes.AMETHYST);
        cost(AlchemancyProperties.OMINOUS, GristTypes.TAR);
        cost(AlchemancyProperties.HEARTY, GristTypes.RUBY);
        // These are the same two types as BURNING, but the id differs, so the amounts come from a
        // different seed and need not match BURNING's.
        cost(AlchemancyProperties.INFERNAL, GristTypes.SULFUR, GristTypes.TAR);
        cost(AlchemancyProperties.IMBUED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.GRAPPLING, GristTypes.SHALE);
        cost(AlchemancyProperties.SPIKING, GristTypes.DIAMOND);
        cost(AlchemancyProperties.LAUNCHING, GristTypes.COBALT);

        cost(AlchemancyProperties.SHARP, GristTypes.DIAMOND);
        cost(AlchemancyProperties.WEAK, GristTypes.CHALK);
        cost(AlchemancyProperties.DENSE, GristTypes.MERCURY);
        cost(AlchemancyProperties.GAMBLING, GristTypes.RUBY);
        cost(AlchemancyProperties.ARCANE, GristTypes.AMETHYST);
        cost(AlchemancyProperties.RESIZED, GristTypes.QUARTZ);
        cost(AlchemancyProperties.FERAL, GristTypes.RUST);
        //TODO: Strengthening & Weakening
        cost(AlchemancyProperties.CRACKLING, GristTypes.COBALT);
        cost(AlchemancyProperties.ECHOED, GristTypes.QUARTZ);
        cost(AlchemancyProperties.CORROSIVE, GristTypes.RUST, GristTypes.IODINE);
        cost(AlchemancyProperties.EXPLODING, GristTypes.SULFUR, GristTypes.SHALE);
        cost(AlchemancyProperties.WIND_CHARGED, GristTypes.QUARTZ, GristTypes.COBALT);
        cost(AlchemancyProperties.SMITING, GristTypes.COBALT, GristTypes.GARNET);

        cost(AlchemancyProperties.COZY, GristTypes.AMBER);
        cost(AlchemancyProperties.WAXED, GristTypes.CAULK);
        cost(AlchemancyProperties.FIRE_RESISTANT, GristTypes.SHALE);
        cost(AlchemancyProperties.BLAST_RESISTANT, GristTypes.DIAMOND);
        cost(AlchemancyProperties.INSULATED, GristTypes.CAULK);
        cost(AlchemancyProperties.WARDING, GristTypes.AMETHYST, GristTypes.SHALE);
        cost(AlchemancyProperties.ANCIENT, GristTypes.SHALE, GristTypes.GOLD);
        // ARTIFACT goes through the same draw as every other type here, so the code gives it no
        // special or larger amount.
        cost(AlchemancyProperties.ETERNAL, GristTypes.DIAMOND, GristTypes.ARTIFACT);
        cost(AlchemancyProperties.MUFFLED, GristTypes.CHALK);
        cost(AlchemancyProperties.MAGIC_RESISTANT, GristTypes.AMETHYST, GristTypes.SHALE);
        cost(AlchemancyProperties.SMOOTH, GristTypes.QUARTZ);
        cost(AlchemancyProperties.SOULBIND, GristTypes.MARBLE, GristTypes.AMETHYST);
        cost(AlchemancyProperties.LOYAL, GristTypes.RUBY);
        cost(AlchemancyProperties.VENGEFUL, GristTypes.GARNET);
        cost(AlchemancyProperties.VAMPIRIC, GristTypes.RUBY, GristTypes.MERCURY);
        cost(AlchemancyProperties.ENERGY_SAPPER, GristTypes.COBALT, GristTypes.TAR);
        cost(AlchemancyProperties.RELENTLESS, GristTypes.SHALE, GristTypes.RUBY);
        cost(AlchemancyProperties.SPIRIT_BOND, GristTypes.MARBLE, GristTypes.RUBY);
        cost(AlchemancyProperties.PHASING, GristTypes.MARBLE, GristTypes.QUARTZ);
        cost(AlchemancyProperties.HUNGERING, GristTypes.TAR, GristTypes.RUBY);
        cost(AlchemancyProperties.PARASITIC, GristTypes.RUST, GristTypes.TAR);
        cost(AlchemancyProperties.SOUL_HARVESTER, GristTypes.MARBLE, GristTypes.TAR);
        cost(AlchemancyProperties.FLEETING, GristTypes.QUARTZ);

        cost(AlchemancyProperties.VOIDBORN, GristTypes.TAR, GristTypes.AMETHYST);
        cost(AlchemancyProperties.CEASELESS_VOID, GristTypes.TAR, GristTypes.URANIUM);
        cost(AlchemancyProperties.VOIDTOUCH, GristTypes.TAR);
        cost(AlchemancyProperties.KINETIC_GRAB, GristTypes.COBALT, GristTypes.AMETHYST);
        cost(AlchemancyProperties.VACUUMING, GristTypes.TAR, GristTypes.COBALT);

        cost(AlchemancyProperties.NONLETHAL, GristTypes.BUILD);
        cost(AlchemancyProperties.MENDING, GristTypes.CAULK, GristTypes.DIAMOND);
        cost(AlchemancyProperties.FLOURISH, GristTypes.AMBER);
        cost(AlchemancyProperties.UNDEAD, GristTypes.RUST);
        cost(AlchemancyProperties.UNDYING, GristTypes.DIAMOND, GristTypes.RUBY);
        cost(AlchemancyProperties.INFECTED, GristTypes.RUST);
        cost(AlchemancyProperties.DEAD, GristTypes.TAR);

        cost(AlchemancyProperties.SANITIZED, GristTypes.CHALK);
        cost(AlchemancyProperties.SWEET, GristTypes.AMBER);
        cost(AlchemancyProperties.SCARY, GristTypes.TAR);
        cost(AlchemancyProperties.SEEDED, GristTypes.AMBER);
        cost(AlchemancyProperties.PUTRID, GristTypes.RUST);
        cost(AlchemancyProperties.CHARMING, GristTypes.AMETHYST, GristTypes.RUBY);
        cost(AlchemancyProperties.CONDUCTIVE, GristTypes.COBALT);
        cost(AlchemancyProperties.CLUELESS, GristTypes.BUILD);
        cost(AlchemancyProperties.ENCHANTING, GristTypes.AMETHYST, GristTypes.GOLD);
        cost(AlchemancyProperties.WISE, GristTypes.QUARTZ, GristTypes.AMETHYST);
        cost(AlchemancyProperties.EXPERIENCED, GristTypes.GOLD);

        cost(AlchemancyProperties.ENDER, GristTypes.AMETHYST, GristTypes.TAR);
        cost(AlchemancyProperties.SCULKING, GristTypes.TAR, GristTypes.RUST);
        cost(AlchemancyProperties.LOOSE, GristTypes.CHALK);

        cost(AlchemancyProperties.SPARKING, GristTypes.COBALT);
        cost(AlchemancyProperties.EXTENDED, GristTypes.BUILD);
        cost(AlchemancyProperties.CALCAREOUS, GristTypes.CHALK);
        cost(AlchemancyProperties.MUSICAL, GristTypes.QUARTZ);
        cost(AlchemancyProperties.TARGETED, GristTypes.GARNET, GristTypes.COBALT);

        cost(AlchemancyProperties.REPELLED, GristTypes.COBALT, GristTypes.TAR);
        cost(AlchemancyProperties.LIGHT_SEEKING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.FLIMSY, GristTypes.CHALK);

        cost(AlchemancyProperties.COMPACT, GristTypes.SHALE);
        cost(AlchemancyProperties.MAGNETIC, GristTypes.COBALT);
        cost(AlchemancyProperties.KINETIC_RECHARGE, GristTypes.COBALT);
        cost(AlchemancyProperties.LAZY, GristTypes.TAR);
        cost(AlchemancyProperties.CONVEYED, GristTypes.COBALT);

        cost(AlchemancyProperties.REVEALED, GristTypes.QUARTZ);
        // REVEALED and REVEALING list the same single type, but each id seeds its own Random.
        // Their amounts are drawn separately.
        cost(AlchemancyProperties.REVEALING, GristTypes.QUARTZ);
        cost(AlchemancyProperties.SCRAMBLED, GristTypes.TAR);
        cost(AlchemancyProperties.CONCEALED, GristTypes.TAR);
        cost(AlchemancyProperties.DISGUISED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.SEETHROUGH, GristTypes.QUARTZ);
        cost(AlchemancyProperties.TINTED, GristTypes.GARNET);

        cost(AlchemancyProperties.FLATTENED, GristTypes.CHALK);
        cost(AlchemancyProperties.SPARKLING, GristTypes.DIAMOND, GristTypes.QUARTZ);

        //TODO: Don't allow OP properties in alchemy testing or in recipes
        cost(AlchemancyProperties.AWAKENED, GristTypes.ARTIFACT, GristTypes.AMETHYST);

        // PARADOXICAL repeats AWAKENED's type list in the same order. Its separate id still gives
        // it its own pair of draws.
        cost(AlchemancyProperties.PARADOXICAL, GristTypes.ARTIFACT, GristTypes.AMETHYST);
        cost(AlchemancyProperties.LIMIT_BREAK, GristTypes.ARTIFACT, GristTypes.DIAMOND);

        cost(AlchemancyProperties.ENTANGLED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.USE_ENTANGLED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.CROUCH_ENTANGLED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.JUMP_ENTANGLED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.SPRINT_ENTANGLED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.QUANTUM_SHIFT, GristTypes.AMETHYST, GristTypes.QUARTZ);

        cost(AlchemancyProperties.DIRTY, GristTypes.RUST);
        cost(AlchemancyProperties.AWKWARD, GristTypes.BUILD);
        cost(AlchemancyProperties.WARPED, GristTypes.AMETHYST);
        cost(AlchemancyProperties.RANDOM, GristTypes.BUILD);
        cost(AlchemancyProperties.WORLD_OBLITERATOR, GristTypes.URANIUM, GristTypes.ARTIFACT);

        cost(AlchemancyProperties.UNMOVABLE, GristTypes.SHALE);
        cost(AlchemancyProperties.ITEM_PULL, GristTypes.COBALT);

        // This is the only call with three types. It makes three successive draws from this id's
        // seed: one for DIAMOND, then RUBY, then AMETHYST.
        cost(AlchemancyProperties.CHROMATIZE, GristTypes.DIAMOND, GristTypes.RUBY, GristTypes.AMETHYST);

        cost(AlchemancyProperties.ROTATING, GristTypes.COBALT);

        cost(AlchemancyProperties.BATTERY_POWERED, GristTypes.COBALT, GristTypes.URANIUM);
        cost(AlchemancyProperties.LIVING_BATTERY, GristTypes.COBALT, GristTypes.RUBY);

        cost(AlchemancyProperties.BADA_QUIP, GristTypes.COBALT);
        cost(AlchemancyProperties.INFUSION_CODEX, GristTypes.RUBY);

        cost(AlchemancyProperties.AUXILIARY, GristTypes.BUILD);

        cost(AlchemancyProperties.ETERNAL_GLOW, GristTypes.DIAMOND);
        cost(AlchemancyProperties.PHASE_STEP, GristTypes.MARBLE);

        cost(AlchemancyProperties.DEATH_WARD, GristTypes.AMETHYST);
        cost(AlchemancyProperties.FRIENDLY, GristTypes.RUBY);
        cost(AlchemancyProperties.WAYWARD_WARP, GristTypes.AMETHYST);
        // The types are drawn in listed order, so SULFUR takes the first value from this id's
        // sequence and COBALT the second.
        cost(AlchemancyProperties.ROCKET_POWERED, GristTypes.SULFUR, GristTypes.COBALT);

        cost(AlchemancyProperties.BINDING, GristTypes.CAULK);

        cost(AlchemancyProperties.INFUSION_CLEANSE, GristTypes.CHALK);
        cost(AlchemancyProperties.DIVINE_CLEANSE, GristTypes.ARTIFACT, GristTypes.DIAMOND);

        cost(AlchemancyProperties.FLAME_STEP, GristTypes.SULFUR);
        cost(AlchemancyProperties.FLAME_EMPEROR, GristTypes.ARTIFACT, GristTypes.SULFUR);

        cost(AlchemancyProperties.BLINKING, GristTypes.AMETHYST);

        cost(AlchemancyProperties.CLOUD_DASH, GristTypes.QUARTZ);
        cost(AlchemancyProperties.CRYSTAL_DASH, GristTypes.DIAMOND);

        cost(AlchemancyProperties.HOME_RUN, GristTypes.GOLD);
        cost(AlchemancyProperties.VAULTPICKING, GristTypes.GOLD);

        cost(AlchemancyProperties.GUST_JET, GristTypes.QUARTZ);

        cost(AlchemancyProperties.TINTED_LENS, GristTypes.AMETHYST, GristTypes.QUARTZ);

        ////////// ALCHEMANCY ADDITIONS //////////
        // todo: add modded gristtypes

        cost(AddonProperties.ALCHEMIZING, GristTypes.BUILD);
        // Addon properties go into the same map through the same cost path. get finds them only if
        // AlchemancyProperties.getKeyFor returns these addon holder ids for their values.
        cost(AddonProperties.CAPTCHALOGUING, GristTypes.AMBER);
        cost(AddonProperties.MAGICAL,GristTypes.AMETHYST);
        cost(AddonProperties.RAGE_INDUCING, GristTypes.RUBY, GristTypes.SULFUR);
        cost(AddonProperties.PERFECTLY_GENERIC, GristTypes.BUILD);
        cost(AddonProperties.BADASS, GristTypes.DIAMOND);
        cost(AddonProperties.GRISTIFYING, GristTypes.BUILD);
        cost(AddonProperties.AIMBOT, GristTypes.COBALT);
        // This is the last entry. Once it runs, class initialization completes, and COSTS holds
        // every set get can return.
        cost(AddonProperties.DISCOUNT, GristTypes.GOLD);
    }
}
