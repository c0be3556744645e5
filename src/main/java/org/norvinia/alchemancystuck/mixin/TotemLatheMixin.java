package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mraof.minestuck.blockentity.ItemStackBlockEntity;
import com.mraof.minestuck.blockentity.machine.TotemLatheBlockEntity;
import com.mraof.minestuck.item.components.EncodedItemComponent;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Totem lathe: (1) falls back to the first card's encoded item when no recipe matches, and
 * (2) applies both cards' properties onto the carved dowel.
 */
@Mixin(TotemLatheBlockEntity.class)
public abstract class TotemLatheMixin {

    @Shadow
    public abstract ItemStack getCard1();

    @Shadow
    public abstract ItemStack getCard2();

    /** Uses the item encoded on the first card (or a blank) when the recipe lookup finds nothing. */
    @ModifyExpressionValue(method = "processContents",
            at = @At(value = "INVOKE",
                    target = "Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationRecipe;findResult(Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationInput;Lnet/minecraft/world/level/Level;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack alchemancystuck$fallbackToFirstCard(ItemStack result) {
        // When the recipe finds nothing, the first card decides the result; getEncodedOrBlank
        // gives a blank if card 1 encodes nothing.
        return result.isEmpty() ? EncodedItemComponent.getEncodedOrBlank(getCard1()) : result;
    }

    /**
     * Runs at the end of setCarvedItem, so it reads the dowel only after the original method has
     * placed it in the block entity.
     */
    @Inject(method = "setCarvedItem", at = @At("TAIL"))
    private void alchemancystuck$carryProperties(ItemStack output, CallbackInfo ci,
                                                 @Local ItemStackBlockEntity beItem) {
        // Only restamp when there is actually a dowel in the carved slot.
        ItemStack dowel = beItem.getStack();
        // An empty carved slot is left alone, so no properties are stamped onto an empty stack.
        if (dowel.isEmpty())
            return;
        // Both cards pass their properties onto the dowel; the result replaces the stack in the
        // carved slot.
        beItem.setStack(CardPropertyTransfer.carrySplitProperties(dowel, true, getCard1(), getCard2()));
    }
}
