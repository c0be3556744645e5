// Stand-in for Minecraft's Villager: its trade offers and the price update when trading starts.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private final List<MerchantOffer> offers = new ArrayList<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public List<MerchantOffer> getOffers() {
        return offers;
    }

    public void startTrading(Player player) {
        updateSpecialPrices(player);
    }

    // Gossip and Hero of the Village are not kept here, so there are no vanilla special prices.
    private void updateSpecialPrices(Player player) {
        for (MerchantOffer offer : offers) offer.resetSpecialPriceDiff();
    }
}
