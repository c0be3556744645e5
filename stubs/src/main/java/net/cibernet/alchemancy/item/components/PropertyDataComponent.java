// Stand-in for Alchemancy's PropertyDataComponent: each property's data on an item, by property id.
package net.cibernet.alchemancy.item.components;

import java.util.HashMap;
import java.util.Map;
import net.cibernet.alchemancy.registries.AlchemancyItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record PropertyDataComponent(Map<ResourceLocation, CompoundTag> data) {
    public static PropertyDataComponent of(ItemStack stack) {
        return stack.getOrDefault(AlchemancyItems.Components.PROPERTY_DATA, new PropertyDataComponent(Map.of()));
    }

    public void with(ItemStack stack, ResourceLocation key, CompoundTag tag) {
        Map<ResourceLocation, CompoundTag> copy = new HashMap<>(data);
        copy.put(key, tag);
        stack.set(AlchemancyItems.Components.PROPERTY_DATA, new PropertyDataComponent(Map.copyOf(copy)));
    }

    public static void mergeData(ItemStack dest, ItemStack source) {
        of(source).data.forEach((key, tag) -> of(dest).with(dest, key, tag));
    }
}
