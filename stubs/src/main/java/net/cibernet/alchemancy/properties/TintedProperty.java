// Stand-in for Alchemancy's TintedProperty: its colour is the tint kept in its data.
package net.cibernet.alchemancy.properties;

import net.cibernet.alchemancy.properties.data.IDataHolder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class TintedProperty extends Property implements IDataHolder<Integer> {
    @Override
    public int getColor(ItemStack stack) {
        return getData(stack);
    }

    @Override
    public Integer readData(CompoundTag tag) {
        return tag.getInt("tint");
    }

    @Override
    public CompoundTag writeData(Integer tint) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("tint", tint);
        return tag;
    }

    @Override
    public Integer getDefaultData() {
        return 0xFFFFFF;
    }
}
