/*
 * Short-circuits three InfusedPropertiesHelper queries at their head whenever hasPerfectlyGeneric
 * holds for the stack; otherwise each query runs unchanged.
 */
package org.norvinia.alchemancystuck.mixin;

import java.util.function.Consumer;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * An item with perfectly_generic reports no other property: property and tag checks return
 * false, and iteration yields only perfectly_generic.
 */
@Mixin(InfusedPropertiesHelper.class)
public abstract class InfusedPropertiesHelperMixin {
    /**
     * These are cancellable HEAD injections: setReturnValue ends the call before the original body
     * runs.
     */
    @Inject(method = "hasProperty(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/core/Holder;)Z", at = @At("HEAD"), cancellable = true)
    private static void alchemancystuck$suppressOtherProperties(ItemStack stack, Holder<Property> property, CallbackInfoReturnable<Boolean> cir) {
        // Holders are compared by reference, so a query for perfectly_generic itself is never
        // suppressed and still runs the original lookup.
        if (property != AddonProperties.PERFECTLY_GENERIC && hasPerfectlyGeneric(stack)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "hasProperty(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/tags/TagKey;)Z", at = @At("HEAD"), cancellable = true)
    private static void alchemancystuck$suppressOtherPropertyTags(ItemStack stack, TagKey<Property> property, CallbackInfoReturnable<Boolean> cir) {
        // If perfectly_generic belongs to the queried tag, the original tag check runs instead of
        // returning false.
        if (!AddonProperties.PERFECTLY_GENERIC.is(property) && hasPerfectlyGeneric(stack)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "forEachProperty(Lnet/minecraft/world/item/ItemStack;Ljava/util/function/Consumer;Z)V", at = @At("HEAD"), cancellable = true)
    private static void alchemancystuck$onlyEmitPerfectlyGeneric(ItemStack stack, Consumer<Holder<Property>> propertyConsumer, boolean useSide, CallbackInfo ci) {
        // Reports perfectly_generic once and then cancels, so the consumer sees no other property
        // whatever the useSide flag is.
        if (hasPerfectlyGeneric(stack)) {
            propertyConsumer.accept(AddonProperties.PERFECTLY_GENERIC);
            ci.cancel();
        }
    }

    /**
     * Checks the infused and innate sets first, then a dormant perfectly_generic, which counts
     * only when awakened is infused or innate.
     */
    private static boolean hasPerfectlyGeneric(ItemStack stack) {
        Holder<Property> perfectlyGeneric = AddonProperties.PERFECTLY_GENERIC;

        if (InfusedPropertiesHelper.hasInfusedProperty(stack, perfectlyGeneric) || InfusedPropertiesHelper.hasInnateProperty(stack, perfectlyGeneric)) {
            return true;
        }

        // An awakened item also counts a dormant perfectly_generic
        boolean awakened = InfusedPropertiesHelper.hasInfusedProperty(stack, AlchemancyProperties.AWAKENED)
                || InfusedPropertiesHelper.hasInnateProperty(stack, AlchemancyProperties.AWAKENED);
        // For example, awakened innate plus a dormant perfectly_generic gives true, while a
        // dormant perfectly_generic without awakened gives false.
        if (awakened && InfusedPropertiesHelper.hasDormantProperty(stack, perfectlyGeneric)) {
            return true;
        }

        return false;
    }
}
