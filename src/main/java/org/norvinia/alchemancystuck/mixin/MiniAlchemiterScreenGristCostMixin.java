/*
 * Adjusts the grist cost shown on the mini alchemiter screen. The screen's value is passed through
 * the card property helpers before it is displayed, using the card in the menu's first slot.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.client.gui.MiniAlchemiterScreen;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.AlchemiterCostHelper;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Applies the card's cost properties to the grist cost shown on the mini alchemiter screen.
 */
@Mixin(MiniAlchemiterScreen.class)
public abstract class MiniAlchemiterScreenGristCostMixin {

    /**
     * Binds encodedItem to the first ItemStack local of the targeted method, so the cost can be
     * recomputed for that item.
     */
    @ModifyReturnValue(method = "lambda$renderLabels$0", at = @At("RETURN"))
    private GristSet alchemancystuck$applyCostProperties(GristSet original,
            @Local(ordinal = 0) ItemStack encodedItem) {
        // Slot 0 of the screen's menu holds the card. It is read through the accessor because the
        // screen does not expose its menu directly.
        ItemStack card = ((AbstractContainerScreenAccessor) this).alchemancystuck$getMenu().getSlot(0).getItem();
        // Uses the same carryProperties arguments as the mini alchemiter block entity mixin, so
        // the cost reflects the item the machine resolves.
        ItemStack carried = CardPropertyTransfer.carryProperties(encodedItem, false, card);
        return AlchemiterCostHelper.applyCostProperties(original, carried, card, 1);
    }
}
