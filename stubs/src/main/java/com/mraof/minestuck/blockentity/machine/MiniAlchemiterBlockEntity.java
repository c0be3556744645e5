// Stand-in for Minestuck's MiniAlchemiterBlockEntity: slot 0 holds the dowel or card, slot 1 the
// result; the cost comes out of its owner's grist.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.MutableGristSet;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import net.minecraft.world.item.ItemStack;

public class MiniAlchemiterBlockEntity extends MachineProcessBlockEntity {
    public final MutableGristSet ownerGrist = MutableGristSet.newDefault();
    private final GristType wildcardGrist = GristTypes.BUILD.get();

    public MiniAlchemiterBlockEntity() {
        super(2);
    }

    public boolean contentsValid() {
        ItemStack output = EncodedItemComponent.getEncodedOrBlank(itemHandler.getStackInSlot(0));
        GristSet cost = GristCostRecipe.findCostForItem(output, wildcardGrist, false, level);
        return !itemHandler.getStackInSlot(0).isEmpty() && cost != null
                && cost.asAmounts().stream().allMatch(a -> ownerGrist.getGrist(a.type()) >= a.amount());
    }

    public void processContents() {
        ItemStack output = EncodedItemComponent.getEncodedOrBlank(itemHandler.getStackInSlot(0));
        GristSet cost = GristCostRecipe.findCostForItem(output, wildcardGrist, false, level);
        ownerGrist.add(cost.mutableCopy().scale(-1));
        itemHandler.setStackInSlot(1, output);
    }
}
