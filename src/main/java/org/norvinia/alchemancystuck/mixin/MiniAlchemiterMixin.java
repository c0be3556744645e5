package org.norvinia.alchemancystuck.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.mraof.minestuck.blockentity.machine.MiniAlchemiterBlockEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;

/**
 * Carries the slotted card's properties onto the item the mini alchemiter resolves from it.
 */
@Mixin(MiniAlchemiterBlockEntity.class)
public abstract class MiniAlchemiterMixin {

    // Hooks the encoded-item lookup in both contentsValid and processContents; the card in slot 0
    // supplies the properties.
    @ModifyExpressionValue(method = {"contentsValid", "processContents"},
            at = @At(value = "INVOKE",
                    target = "Lcom/mraof/minestuck/item/components/EncodedItemComponent;getEncodedOrBlank(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack alchemancystuck$carryProperties(ItemStack original) {
        // Slot 0 is read from the live item handler on every call, so whichever card is slotted at
        // that moment supplies the properties, in both the validity check and the actual
        // processing.
        ItemStack card = ((MachineProcessBlockEntityAccessor) this).alchemancystuck$getItemHandler().getStackInSlot(0);
        // The false flag is passed here, while the designix and lathe results pass true; keep them
        // distinct if the meaning of that flag changes.
        return CardPropertyTransfer.carryProperties(original, false, card);
    }
}
