// Stand-in for Minecraft's MerchantOffer: a base cost adjusted by a special price difference.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private int specialPriceDiff;

    public MerchantOffer(ItemStack baseCostA) {
        this.baseCostA = baseCostA;
    }

    public ItemStack getBaseCostA() {
        return baseCostA;
    }

    public ItemStack getCostA() {
        // Ignores demand and the stack-size cap, unlike Minecraft's cost.
        return baseCostA.copyWithCount(Math.max(1, baseCostA.getCount() + specialPriceDiff));
    }

    public void addToSpecialPriceDiff(int add) {
        specialPriceDiff += add;
    }

    public void resetSpecialPriceDiff() {
        specialPriceDiff = 0;
    }
}
