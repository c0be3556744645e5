/*
 * Mixin accessor that exposes the protected menu field of any AbstractContainerScreen through a
 * cast to this interface.
 */
package org.norvinia.alchemancystuck.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    /**
     * Mixin generates the body; call it on a screen cast to this interface.
     */
    @Accessor("menu")
    AbstractContainerMenu alchemancystuck$getMenu();
}
