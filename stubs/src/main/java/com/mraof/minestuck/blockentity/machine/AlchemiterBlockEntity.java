// Stand-in for Minestuck's AlchemiterBlockEntity: makes the item its dowel encodes, for a grist cost.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AlchemiterBlockEntity extends BlockEntity {
    protected ItemStack dowel = ItemStack.EMPTY;
    private final GristType wildcardGrist = GristTypes.BUILD.get();

    public void setDowel(ItemStack dowel) {
        this.dowel = dowel;
    }

    public ItemStack getOutput() {
        return dowel.isEmpty() ? ItemStack.EMPTY : EncodedItemComponent.getEncodedOrBlank(dowel);
    }

    public GristSet getGristCost(int count) {
        GristSet cost = GristCostRecipe.findCostForItem(getOutput(), wildcardGrist, false, level);
        return cost == null ? null : cost.mutableCopy().scale(count);
    }
}
