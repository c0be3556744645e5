// Stand-in for Minestuck's GristWidgetBlockEntity: the grist a captchalogued item is worth.
package com.mraof.minestuck.blockentity.machine;

import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.item.components.CardStoredItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GristWidgetBlockEntity {
    public static GristSet getGristWidgetResult(ItemStack card, Level level) {
        CardStoredItemComponent stored = card.get(MSItemComponents.CARD_STORED_ITEM);
        if (stored == null) return null;
        ItemStack realItem = stored.storedStack();
        return GristCostRecipe.findCostForItem(realItem, null, true, level);
    }
}
