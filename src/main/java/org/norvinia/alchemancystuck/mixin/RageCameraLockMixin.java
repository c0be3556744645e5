package org.norvinia.alchemancystuck.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.effect.RageEffect;
import org.norvinia.alchemancystuck.entity.RageCloneEntity;

/**
 * Keeps a raging player's camera locked. While the rage is active, only the player's own clone
 * is allowed as the {@code setCamera} target — anything else is silently ignored.
 */
@Mixin(ServerPlayer.class)
public abstract class RageCameraLockMixin {

    /**
     * Cancelling at the head drops the setCamera call entirely, so a blocked target leaves the
     * current camera in place.
     */
    @Inject(method = "setCamera", at = @At("HEAD"), cancellable = true)
    private void alchemancystuck$lockCameraDuringRage(Entity entityToSpectate, CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        // Players who are not raging keep the normal camera behaviour.
        if (!RageEffect.isRaging(self))
            return;

        // Only a RageCloneEntity tied to this player's rage is accepted; any other entity,
        // including the player itself, is blocked.
        boolean allowed = entityToSpectate instanceof RageCloneEntity clone && RageEffect.isRaging(self, clone);
        if (!allowed)
            ci.cancel();
    }
}
