// Stand-in for Minestuck's ConsortMerchantInventory: a consort's stock, sold for boondollars.
package com.mraof.minestuck.inventory;

import com.mraof.minestuck.player.IdentifierHandler;
import com.mraof.minestuck.player.PlayerData;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsortMerchantInventory {
    private final List<ItemStack> stock;
    private final int[] prices;

    public ConsortMerchantInventory(List<ItemStack> stock, int[] prices) {
        this.stock = stock;
        this.prices = prices;
    }

    public void handlePurchase(ServerPlayer player, boolean creative, int index) {
        if (index < 0 || index >= stock.size() || stock.get(index).isEmpty()) return;
        if (creative || PlayerData.get(IdentifierHandler.encode(player), player.level()).tryTakeBoondollars(prices[index]))
            player.getInventory().add(stock.get(index).copy());
    }
}
