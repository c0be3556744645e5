// Stand-in for Minestuck's CombinationRecipe: two items give a result, in either order.
package com.mraof.minestuck.api.alchemy.recipe.combination;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record CombinationRecipe(Item first, Item second, ItemStack output) {
    public static final List<CombinationRecipe> RECIPES = new ArrayList<>();

    public static ItemStack findResult(CombinationInput input, Level level) {
        Item a = input.first().getItem(), b = input.second().getItem();
        for (CombinationRecipe recipe : RECIPES) {
            if (recipe.first == a && recipe.second == b || recipe.first == b && recipe.second == a) return recipe.output.copy();
        }
        return ItemStack.EMPTY;
    }
}
