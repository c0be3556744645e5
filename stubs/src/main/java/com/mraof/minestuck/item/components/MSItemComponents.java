// Stand-in for Minestuck's MSItemComponents: the item data this mod's jobs use.
package com.mraof.minestuck.item.components;

import net.minecraft.core.component.DataComponentType;

public class MSItemComponents {
    public static final DataComponentType<EncodedItemComponent> ENCODED_ITEM = new DataComponentType<>();
    public static final DataComponentType<CardStoredItemComponent> CARD_STORED_ITEM = new DataComponentType<>();
    public static final DataComponentType<Integer> COLOR = new DataComponentType<>();
}
