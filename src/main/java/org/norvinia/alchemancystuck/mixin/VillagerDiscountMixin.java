/*
 * Shifts each villager offer's special price by a per-player rate once vanilla pricing is done.
 * Positive rates lower prices; negative rates raise them and may message the player.
 */
package org.norvinia.alchemancystuck.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.properties.DiscountProperty;

/**
 * Applies the {@link org.norvinia.alchemancystuck.properties.DiscountProperty} to villager
 * trades after Villager#updateSpecialPrices has computed the vanilla special prices.
 */
@Mixin(Villager.class)
public abstract class VillagerDiscountMixin {

    /** Chance of sending the economy message when the rate raises prices. */
    private static final float TAUNT_CHANCE = 0.2f;

    /**
     * Running at TAIL stacks this change on top of the vanilla special-price adjustments.
     */
    @Inject(method = "updateSpecialPrices", at = @At("TAIL"))
    private void alchemancystuck$applyDiscount(Player player, CallbackInfo ci) {
        float rate = DiscountProperty.getRateFor(player);
        // A zero rate leaves offers untouched and skips the message roll.
        if (rate == 0)
            return;

        Villager villager = (Villager) (Object) this;
        for (MerchantOffer offer : villager.getOffers()) {
            // With base count 10 and rate 0.25, floor(2.5) is 2. With rate 0.05, floor(0.5) is 0,
            // which is raised to 1, so any nonzero rate moves every offer.
            int magnitude = Math.max(1, Mth.floor(offer.getBaseCostA().getCount() * Math.abs(rate)));
            offer.addToSpecialPriceDiff(rate > 0 ? -magnitude : magnitude);
        }

        // The message is rolled only when prices rise, once per update.
        if (rate < 0 && player.getRandom().nextFloat() < TAUNT_CHANCE)
            player.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.economy"));
    }
}
