// Stand-in for Alchemancy's AlchemancyItems: the item data components this mod's jobs use.
package net.cibernet.alchemancy.registries;

import net.cibernet.alchemancy.item.components.InfusedPropertiesComponent;
import net.cibernet.alchemancy.item.components.PropertyDataComponent;
import net.minecraft.core.component.DataComponentType;

public class AlchemancyItems {
    public static class Components {
        public static final DataComponentType<InfusedPropertiesComponent> INFUSED_PROPERTIES = new DataComponentType<>();
        public static final DataComponentType<InfusedPropertiesComponent> INNATE_PROPERTIES = new DataComponentType<>();
        public static final DataComponentType<InfusedPropertiesComponent> DORMANT_PROPERTIES = new DataComponentType<>();
        public static final DataComponentType<InfusedPropertiesComponent> STORED_PROPERTIES = new DataComponentType<>();
        public static final DataComponentType<PropertyDataComponent> PROPERTY_DATA = new DataComponentType<>();
    }
}
