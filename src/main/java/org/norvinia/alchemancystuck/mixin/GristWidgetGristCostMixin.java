/*
 * Wraps the grist widget's call to findCostForItem so the cost it computes goes through
 * AlchemiterCostHelper for the item as it would look with the card's properties carried onto it.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.blockentity.machine.GristWidgetBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.AlchemiterCostHelper;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

@Mixin(GristWidgetBlockEntity.class)
public abstract class GristWidgetGristCostMixin {
    @WrapOperation(
            method = "getGristWidgetResult",
            at = @At(value = "INVOKE", target = "Lcom/mraof/minestuck/api/alchemy/recipe/GristCostRecipe;findCostForItem(Lnet/minecraft/world/item/ItemStack;Lcom/mraof/minestuck/api/alchemy/GristType;ZLnet/minecraft/world/level/Level;)Lcom/mraof/minestuck/api/alchemy/GristSet;")
    )
    private static GristSet alchemancystuck$applyCostProperties(ItemStack realItem, GristType wildcardGrist, boolean includeLessSpecific, Level level, Operation<GristSet> original, @Local(ordinal = 0) ItemStack card) {
        GristSet cost = original.call(realItem, wildcardGrist, includeLessSpecific, level);
        // When no cost is found, the adjustment is skipped and null reaches the caller as before.
        if (cost == null) return null;

        // Adjust the cost for a copy of the item with the card's properties carried onto it.
        ItemStack carried = CardPropertyTransfer.carryProperties(realItem.copy(), false, card);
        // A count of 1 adjusts the cost for a single item.
        return AlchemiterCostHelper.applyCostProperties(cost, carried, card, 1);
    }
}
