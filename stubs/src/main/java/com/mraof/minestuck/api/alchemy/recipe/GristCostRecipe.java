// Stand-in for Minestuck's GristCostRecipe: costs per item, from a cost table, for a whole stack.
package com.mraof.minestuck.api.alchemy.recipe;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GristCostRecipe {
    public static final Map<Item, GristSet> COSTS = new HashMap<>();

    public static GristSet findCostForItem(ItemStack input, GristType wildcardType, boolean shouldRoundDown, Level level) {
        GristSet cost = input.isEmpty() ? null : COSTS.get(input.getItem());
        return cost == null ? null : cost.mutableCopy().scale(input.getCount());
    }
}
