/*
 * Makes both getEntity and getDirectEntity report a RageCloneEntity's owning player in the clone's
 * place, so code reading either entity from a DamageSource sees the player.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.entity.RageCloneEntity;

@Mixin(DamageSource.class)
public abstract class DamageSourceAttributionMixin {

    @ModifyReturnValue(method = "getEntity", at = @At("RETURN"))
    private Entity alchemancystuck$redirectCausingEntity(Entity original) {
        return redirectToOwner(original);
    }

    @ModifyReturnValue(method = "getDirectEntity", at = @At("RETURN"))
    private Entity alchemancystuck$redirectDirectEntity(Entity original) {
        return redirectToOwner(original);
    }

    /**
     * A null original, or a clone whose getOwnerPlayer returns null, passes through unchanged; any
     * other entity is returned as is.
     */
    private static Entity redirectToOwner(@Nullable Entity original) {
        if (original instanceof RageCloneEntity clone) {
            ServerPlayer owner = clone.getOwnerPlayer();
            if (owner != null) return owner;
        }
        return original;
    }
}
