package org.norvinia.alchemancystuck;

import java.util.List;
import java.util.function.Predicate;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import standin.Host;

/**
 * The mod loaded once through the stand-in host, as FML loads it, and what the tests share.
 */
public final class Hosted {
    /**
     * Loaded once, when the class initialises, so every test class shares this server and its
     * world.
     */
    public static final MinecraftServer SERVER = load();

    private static MinecraftServer load() {
        try {
            return Host.load(Alchemancystuck.class.getName());
        } catch (ReflectiveOperationException | java.io.IOException e) {
            // Turns load errors unchecked, so a failed load fails the first test that touches
            // Hosted.
            throw new IllegalStateException(e);
        }
    }

    public static ServerLevel level() {
        return SERVER.overworld();
    }

    public static ServerPlayer player() {
        return Host.join("Tester");
    }

    @SafeVarargs
    public static ItemStack infused(Holder<Property>... properties) {
        return InfusedPropertiesHelper.addProperties(new ItemStack(new Item()), List.of(properties));
    }

    /**
     * Seeds the random source so that the draws made by {@code wanted} on it come out as wanted.
     */
    public static void seed(RandomSource random, Predicate<RandomSource> wanted) {
        // Seeds are tried from 0 upward, so every run picks the same seed; no seed matching means
        // the loop never ends.
        for (long seed = 0; ; seed++) {
            if (wanted.test(RandomSource.create(seed))) {
                // This only holds if the code under test makes the same draws, in the same order,
                // as the predicate did.
                random.setSeed(seed);
                return;
            }
        }
    }
}
