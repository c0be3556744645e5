/*
 * Rewrites a consort listing's price only for the length of handlePurchase: the HEAD injection
 * saves the price in a shared local and applies the player's discount rate, and the RETURN
 * injection writes the saved price back.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.mraof.minestuck.inventory.ConsortMerchantInventory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.properties.DiscountProperty;

@Mixin(ConsortMerchantInventory.class)
public abstract class ConsortMerchantInventoryDiscountMixin {
    @Shadow @Final private int[] prices;

    private static final float TAUNT_CHANCE = 0.2f;

    @Inject(method = "handlePurchase", at = @At("HEAD"))
    private void alchemancystuck$applyDiscount(ServerPlayer player, boolean creative, int listingIndex, CallbackInfo ci, @Share("originalPrice") LocalIntRef originalPriceRef) {
        // Out-of-range indices leave prices untouched, and the restore step repeats the same
        // bounds check, so it skips them too.
        if (listingIndex < 0 || listingIndex >= this.prices.length) {
            originalPriceRef.set(0);
            return;
        }

        originalPriceRef.set(this.prices[listingIndex]);
        // Free listings stay free; without this return, the max(1, …) below would raise them to 1.
        if (this.prices[listingIndex] == 0) return;

        float rate = DiscountProperty.getRateFor(player);
        if (rate == 0f) return;

        // The result is floored and kept at least 1. For example, price 100 at rate 0.25 gives 75,
        // at rate -0.5 gives 150, and price 1 at rate 0.9 stays 1.
        this.prices[listingIndex] = Math.max(1, (int) Math.floor(this.prices[listingIndex] * (1f - rate)));

        // Only a negative rate, which raises the price, can send the taunt, on about one purchase
        // in five.
        if (rate < 0f && player.getRandom().nextFloat() < TAUNT_CHANCE) {
            player.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.economy"));
        }
    }

    @Inject(method = "handlePurchase", at = @At("RETURN"))
    private void alchemancystuck$restorePrice(ServerPlayer player, boolean creative, int listingIndex, CallbackInfo ci, @Share("originalPrice") LocalIntRef originalPriceRef) {
        if (listingIndex < 0 || listingIndex >= this.prices.length) return;

        // Writes back the value saved at HEAD, so the changed price exists only during the call.
        this.prices[listingIndex] = originalPriceRef.get();
    }
}
