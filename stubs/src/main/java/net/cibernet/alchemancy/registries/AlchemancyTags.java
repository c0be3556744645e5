// Stand-in for Alchemancy's AlchemancyTags.
package net.cibernet.alchemancy.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class AlchemancyTags {
    public static class Items {
        public static final TagKey<Item> REMOVES_INFUSIONS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("alchemancy", "removes_infusions"));
    }
}
