// Stand-in for Minestuck's CombinationInput: the two items combined.
package com.mraof.minestuck.api.alchemy.recipe.combination;

import net.minecraft.world.item.ItemStack;

public record CombinationInput(ItemStack first, ItemStack second) {
}
