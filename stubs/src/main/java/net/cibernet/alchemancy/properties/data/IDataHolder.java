// Stand-in for Alchemancy's IDataHolder: a property's data, kept per item in PropertyDataComponent.
package net.cibernet.alchemancy.properties.data;

import net.cibernet.alchemancy.item.components.PropertyDataComponent;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IDataHolder<T> {
    T readData(CompoundTag tag);

    CompoundTag writeData(T data);

    T getDefaultData();

    default T getData(ItemStack stack) {
        CompoundTag tag = PropertyDataComponent.of(stack).data().get(key());
        return tag == null ? getDefaultData() : readData(tag);
    }

    default void setData(ItemStack stack, T data) {
        PropertyDataComponent.of(stack).with(stack, key(), writeData(data));
    }

    private ResourceLocation key() {
        return AlchemancyProperties.getKeyFor((Property) this);
    }
}
