// Stand-in for Alchemancy's InfusedPropertiesHelper: reads and writes an item's property components.
// An item has its infused and innate properties, and its dormant ones once it is awakened.
package net.cibernet.alchemancy.item.components;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyItems.Components;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class InfusedPropertiesHelper {
    public static final int INFUSION_SLOTS = 4;

    public static int getInfusionSlots(ItemStack stack) {
        return INFUSION_SLOTS;
    }

    private static List<Holder<Property>> get(ItemStack stack, DataComponentType<InfusedPropertiesComponent> type) {
        return stack.getOrDefault(type, InfusedPropertiesComponent.EMPTY).properties();
    }

    public static List<Holder<Property>> getInfusedProperties(ItemStack stack) {
        return get(stack, Components.INFUSED_PROPERTIES);
    }

    public static List<Holder<Property>> getStoredProperties(ItemStack stack) {
        return get(stack, Components.STORED_PROPERTIES);
    }

    public static boolean hasInfusedProperty(ItemStack stack, Holder<Property> property) {
        return getInfusedProperties(stack).contains(property);
    }

    public static boolean hasInnateProperty(ItemStack stack, Holder<Property> property) {
        return get(stack, Components.INNATE_PROPERTIES).contains(property);
    }

    public static boolean hasDormantProperty(ItemStack stack, Holder<Property> property) {
        return AlchemancyProperties.getDormantProperties(stack).contains(property);
    }

    // Every property the item has, highest priority first.
    private static List<Holder<Property>> allProperties(ItemStack stack) {
        List<Holder<Property>> all = new ArrayList<>(getInfusedProperties(stack));
        all.addAll(get(stack, Components.INNATE_PROPERTIES));
        if (all.contains(AlchemancyProperties.AWAKENED)) all.addAll(AlchemancyProperties.getDormantProperties(stack));
        return all.stream().distinct().sorted(Comparator.comparingInt(p -> -p.value().getPriority())).toList();
    }

    public static void forEachProperty(ItemStack stack, Consumer<Holder<Property>> consumer, boolean useSide) {
        allProperties(stack).forEach(consumer);
    }

    public static boolean hasProperty(ItemStack stack, Holder<Property> property) {
        return allProperties(stack).contains(property);
    }

    public static boolean hasProperty(ItemStack stack, TagKey<Property> tag) {
        return allProperties(stack).stream().anyMatch(p -> p.is(tag));
    }

    public static boolean hasItemWithProperty(LivingEntity entity, Holder<Property> property, boolean useSide, EquipmentSlotGroup slots) {
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slots.test(slot) && hasProperty(entity.getItemBySlot(slot), property)) return true;
        return false;
    }

    public static boolean canInfuseWithProperty(ItemStack stack, Holder<Property> property) {
        return !hasInfusedProperty(stack, property) && getInfusedProperties(stack).size() < getInfusionSlots(stack);
    }

    public static ItemStack addProperties(ItemStack stack, List<Holder<Property>> properties) {
        List<Holder<Property>> all = new ArrayList<>(getInfusedProperties(stack));
        properties.stream().filter(p -> !all.contains(p)).forEach(all::add);
        stack.set(Components.INFUSED_PROPERTIES, new InfusedPropertiesComponent(all));
        return stack;
    }

    public static ItemStack truncateProperties(ItemStack stack) {
        InfusedPropertiesComponent.Mutable mutable = new InfusedPropertiesComponent.Mutable(stack.getOrDefault(Components.INFUSED_PROPERTIES, InfusedPropertiesComponent.EMPTY));
        mutable.truncateProperties(getInfusionSlots(stack));
        stack.set(Components.INFUSED_PROPERTIES, mutable.toImutable());
        return stack;
    }

    public static ItemStack storeProperties(ItemStack stack, List<Holder<Property>> properties) {
        stack.set(Components.STORED_PROPERTIES, new InfusedPropertiesComponent(properties));
        return stack;
    }
}
