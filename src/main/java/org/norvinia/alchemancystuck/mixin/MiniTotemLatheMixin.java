package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mraof.minestuck.blockentity.machine.MiniTotemLatheBlockEntity;
import com.mraof.minestuck.item.components.EncodedItemComponent;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Mini totem lathe: (1) falls back to the first card's encoded item when no recipe matches, and
 * (2) applies the slotted cards' properties onto the result.
 */
@Mixin(MiniTotemLatheBlockEntity.class)
public abstract class MiniTotemLatheMixin {

    /** Uses the item encoded on the first card (or a blank) when the recipe lookup finds nothing. */
    @ModifyExpressionValue(method = "createResult",
            at = @At(value = "INVOKE",
                    target = "Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationRecipe;findResult(Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationInput;Lnet/minecraft/world/level/Level;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack alchemancystuck$fallbackToFirstCard(ItemStack result) {
        // A non-empty recipe result always wins; the fallback applies only when the lookup returns
        // empty.
        if (!result.isEmpty())
            return result;

        ItemStackHandler itemHandler = ((MachineProcessBlockEntityAccessor) this).alchemancystuck$getItemHandler();
        // The first card in slot 0 decides the fallback; getEncodedOrBlank yields a blank when
        // that card encodes nothing.
        return EncodedItemComponent.getEncodedOrBlank(itemHandler.getStackInSlot(0));
    }

    /**
     * Runs at every return of createResult, after the fallback, so the properties land on recipe
     * and fallback results alike.
     */
    @ModifyReturnValue(method = "createResult", at = @At("RETURN"))
    private ItemStack alchemancystuck$carryProperties(ItemStack original) {
        ItemStackHandler itemHandler = ((MachineProcessBlockEntityAccessor) this).alchemancystuck$getItemHandler();
        // Both slots 0 and 1 are passed, so the two cards' properties are split onto the one
        // result.
        return CardPropertyTransfer.carrySplitProperties(original, true, itemHandler.getStackInSlot(0), itemHandler.getStackInSlot(1));
    }
}
