package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mraof.minestuck.blockentity.machine.MiniPunchDesignixBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Mini punch designix: (1) falls back to the first local item stack when no recipe matches, and
 * (2) applies the slotted card's properties onto the result.
 */
@Mixin(MiniPunchDesignixBlockEntity.class)
public abstract class MiniPunchDesignixMixin {

    /** Uses the first item stack local as the result when the recipe lookup finds nothing. */
    @ModifyExpressionValue(method = "createResult",
            at = @At(value = "INVOKE",
                    target = "Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationRecipe;findResult(Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationInput;Lnet/minecraft/world/level/Level;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack alchemancystuck$fallbackToFirstSlot(ItemStack result,
            @Local(ordinal = 0) ItemStack input) {
        // An empty recipe result is replaced by the first ItemStack local of createResult; a
        // non-empty result is returned unchanged.
        return result.isEmpty() ? input : result;
    }

    /**
     * This runs on every return of createResult, after the fallback above, so both recipe results
     * and fallback results receive the card's properties.
     */
    @ModifyReturnValue(method = "createResult", at = @At("RETURN"))
    private ItemStack alchemancystuck$carryProperties(ItemStack original) {
        ItemStackHandler itemHandler = ((MachineProcessBlockEntityAccessor) this).alchemancystuck$getItemHandler();
        // Slot 0 of the handler supplies the properties; this uses overwriteWithProperties with
        // true rather than carryProperties.
        return CardPropertyTransfer.overwriteWithProperties(original, true, itemHandler.getStackInSlot(0));
    }
}
