// Stand-in for Minestuck's EncodedItemComponent: the item a card or dowel encodes.
package com.mraof.minestuck.item.components;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record EncodedItemComponent(ItemStack stack) {
    // What an unencoded card or dowel stands for.
    public static final Item GENERIC_OBJECT = new Item();

    public ItemStack asItemStack() {
        return stack.copy();
    }

    public static ItemStack getEncodedOrBlank(ItemStack stack) {
        EncodedItemComponent encoded = stack.get(MSItemComponents.ENCODED_ITEM);
        return encoded != null ? encoded.asItemStack() : new ItemStack(GENERIC_OBJECT);
    }
}
