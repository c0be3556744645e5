// Stand-in for Minestuck's CardStoredItemComponent: the item captchalogued in a card.
package com.mraof.minestuck.item.components;

import net.minecraft.world.item.ItemStack;

public record CardStoredItemComponent(ItemStack storedStack) {
}
