// Stand-in for Minecraft's Item: an item kind with its registry holder (for tags).
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class Item {
    private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>(null, this);

    public Holder.Reference<Item> builtInRegistryHolder() {
        return builtInRegistryHolder;
    }
}
