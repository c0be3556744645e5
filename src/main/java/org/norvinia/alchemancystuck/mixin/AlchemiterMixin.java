/*
 * Rewrites the return value of every getOutput call on the alchemiter block entity through
 * CardPropertyTransfer, using the shadowed dowel field.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mraof.minestuck.blockentity.machine.AlchemiterBlockEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Carries properties from the dowel onto the alchemiter's output.
 */
@Mixin(AlchemiterBlockEntity.class)
public abstract class AlchemiterMixin {
    @Shadow protected ItemStack dowel;

    /**
     * This applies to each caller of getOutput, including the grist cost adjustment in
     * AlchemiterGristCostMixin.
     */
    @ModifyReturnValue(method = "getOutput", at = @At("RETURN"))
    private ItemStack alchemancystuck$carryProperties(ItemStack original) {
        return CardPropertyTransfer.carryProperties(original, false, this.dowel);
    }
}
