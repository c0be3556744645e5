/*
 * Mixin accessor interface that gives write access to two ServerPlayer fields. Callers cast a
 * ServerPlayer to this interface to use the setters.
 */
package org.norvinia.alchemancystuck.mixin;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes setters for {@code ServerPlayer.spawnInvulnerableTime} and
 * {@code ServerPlayer.isChangingDimension}.
 */
@Mixin(ServerPlayer.class)
public interface ServerPlayerAccessor {

    /**
     * Writes the field value directly, with no range check.
     */
    @Accessor("spawnInvulnerableTime")
    void alchemancystuck$setSpawnInvulnerableTime(int ticks);

    /**
     * Directly sets {@code ServerPlayer.isChangingDimension}.
     */
    @Accessor("isChangingDimension")
    void alchemancystuck$setChangingDimension(boolean changingDimension);
}
