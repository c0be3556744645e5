/*
 * Cancels ServerPlayer score updates when the instance is a rage clone. Updates for real players
 * are left unchanged.
 */
package org.norvinia.alchemancystuck.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.entity.RageCloneEntity;

/**
 * Skips {@code updateScoreForCriteria} for {@link RageCloneEntity} instances, so clones never
 * change scoreboard criteria.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerScoreboardMixin {

    /**
     * Injecting at HEAD with cancellable set lets the whole method body be skipped.
     */
    @Inject(method = "updateScoreForCriteria", at = @At("HEAD"), cancellable = true)
    private void alchemancystuck$suppressCloneScore(ObjectiveCriteria criteria, int score, CallbackInfo ci) {
        // The cast to Object is needed because this is typed as the mixin class, which is
        // unrelated to RageCloneEntity.
        if ((Object) this instanceof RageCloneEntity)
            ci.cancel();
    }
}
