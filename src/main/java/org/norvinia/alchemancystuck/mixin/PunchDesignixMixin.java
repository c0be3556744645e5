package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.mraof.minestuck.blockentity.machine.PunchDesignixBlockEntity;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Punch designix: (1) falls back to the slotted card's encoded item when no recipe matches, and
 * (2) applies the previous card's properties onto the new card.
 */
@Mixin(PunchDesignixBlockEntity.class)
public abstract class PunchDesignixMixin {

    /** The card that was slotted when punching started. */
    @Unique
    private ItemStack alchemancystuck$previousCard = ItemStack.EMPTY;

    /** Fall back to the slotted card's encoded item only when the recipe didn't already produce one. */
    @ModifyExpressionValue(method = "punchCard",
            at = @At(value = "INVOKE",
                    target = "Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationRecipe;findResult(Lcom/mraof/minestuck/api/alchemy/recipe/combination/CombinationInput;Lnet/minecraft/world/level/Level;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack alchemancystuck$fallbackToSlottedCard(ItemStack result) {
        // A recipe result is kept as is; only an empty result falls through to the card's encoded
        // item.
        if (!result.isEmpty())
            return result;

        // When the card has no encoded item component, the empty result is returned unchanged.
        EncodedItemComponent encoded = getCard().get(MSItemComponents.ENCODED_ITEM);
        return encoded != null ? encoded.asItemStack() : result;
    }

    @Shadow
    public abstract ItemStack getCard();

    @Shadow
    public abstract void setCard(ItemStack card);

    /**
     * The card is captured at the head because punchCard later replaces it through setCard, after
     * which the old properties could no longer be read.
     */
    @Inject(method = "punchCard", at = @At("HEAD"))
    private void alchemancystuck$snapshotPreviousCard(ServerPlayer player, CallbackInfo ci) {
        alchemancystuck$previousCard = getCard();
    }

    /**
     * Runs right after punchCard calls setCard, so getCard already returns the newly punched card.
     */
    @Inject(method = "punchCard", at = @At(value = "INVOKE", target = "Lcom/mraof/minestuck/blockentity/machine/PunchDesignixBlockEntity;setCard(Lnet/minecraft/world/item/ItemStack;)V", shift = At.Shift.AFTER))
    private void alchemancystuck$applyProperties(ServerPlayer player, CallbackInfo ci) {
        // Re-apply the previous card's properties onto the newly punched card.
        setCard(CardPropertyTransfer.overwriteWithProperties(getCard(), true, alchemancystuck$previousCard));
        // Cleared so the stored card is not held between punches; the next head injection takes a
        // fresh snapshot.
        alchemancystuck$previousCard = ItemStack.EMPTY;
    }
}
