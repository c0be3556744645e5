/*
 * One handler covers both target methods, so the validity check and the processing step adjust the
 * cost the same way for the same card and output.
 */
package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.blockentity.machine.MiniAlchemiterBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.AlchemiterCostHelper;

/**
 * Adjusts the mini alchemiter's grist cost for the card in slot 0, both in
 * {@code contentsValid} and in {@code processContents}.
 */
@Mixin(MiniAlchemiterBlockEntity.class)
public abstract class MiniAlchemiterGristCostMixin {
    @WrapOperation(
            method = { "contentsValid", "processContents" },
            at = @At(value = "INVOKE", target = "Lcom/mraof/minestuck/api/alchemy/recipe/GristCostRecipe;findCostForItem(Lnet/minecraft/world/item/ItemStack;Lcom/mraof/minestuck/api/alchemy/GristType;ZLnet/minecraft/world/level/Level;)Lcom/mraof/minestuck/api/alchemy/GristSet;")
    )
    private GristSet alchemancystuck$applyCostProperties(ItemStack output, GristType wildcardGrist, boolean includeLessSpecific, Level level, Operation<GristSet> original) {
        // Runs the original lookup with unchanged arguments before the adjustment.
        GristSet cost = original.call(output, wildcardGrist, includeLessSpecific, level);
        // Reads the card at call time; the cast reaches the accessor that the mixin applies to
        // MachineProcessBlockEntity.
        ItemStack card = ((MachineProcessBlockEntityAccessor) this).alchemancystuck$getItemHandler().getStackInSlot(0);
        // Unlike the grist widget wrapper, the output is passed as given, with no copy and no card
        // properties carried onto it first.
        return AlchemiterCostHelper.applyCostProperties(cost, output, card, 1);
    }
}
