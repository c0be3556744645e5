/*
 * Post-processes the grist cost the alchemiter reports by passing it through AlchemiterCostHelper
 * with the current output, the dowel and the requested count.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.blockentity.machine.AlchemiterBlockEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.AlchemiterCostHelper;

@Mixin(AlchemiterBlockEntity.class)
public abstract class AlchemiterGristCostMixin {
    @Shadow protected ItemStack dowel;
    @Shadow public abstract ItemStack getOutput();

    /**
     * Ordinal 0 binds the first int local of getGristCost.
     */
    @ModifyReturnValue(method = "getGristCost", at = @At("RETURN"))
    private GristSet alchemancystuck$applyCostProperties(GristSet original, @Local(ordinal = 0) int count) {
        // getOutput is itself rewritten by AlchemiterMixin, so the output passed here already
        // carries the dowel's properties.
        return AlchemiterCostHelper.applyCostProperties(original, this.getOutput(), this.dowel, count);
    }
}
