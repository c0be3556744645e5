// Stand-in for Alchemancy's ForgeRecipeGrid: the infusion grid around an item (no grid is modelled).
package net.cibernet.alchemancy.crafting;

import net.minecraft.world.item.ItemStack;

public class ForgeRecipeGrid {
    public ForgeRecipeGrid(ItemStack current) {
    }
}
