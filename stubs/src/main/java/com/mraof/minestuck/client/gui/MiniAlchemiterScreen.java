// Stand-in for Minestuck's MiniAlchemiterScreen: its labels show the cost of the item the card in
// slot 0 encodes (nothing is drawn here; the shown cost is kept).
package com.mraof.minestuck.client.gui;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import java.util.function.Supplier;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MiniAlchemiterScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private final Level level;
    private final GristType wildcardGrist = GristTypes.BUILD.get();
    public GristSet shownCost;

    public MiniAlchemiterScreen(AbstractContainerMenu menu, Level level) {
        super(menu);
        this.level = level;
    }

    public void renderLabels() {
        ItemStack encodedItem = EncodedItemComponent.getEncodedOrBlank(menu.getSlot(0).getItem());
        Supplier<GristSet> cost = () -> GristCostRecipe.findCostForItem(encodedItem, wildcardGrist, false, level);
        shownCost = cost.get();
    }
}
