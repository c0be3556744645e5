// Stand-in for Alchemancy's InfusedPropertiesComponent: an ordered list of properties.
package net.cibernet.alchemancy.item.components;

import java.util.ArrayList;
import java.util.List;
import net.cibernet.alchemancy.properties.Property;
import net.minecraft.core.Holder;

public record InfusedPropertiesComponent(List<Holder<Property>> properties) {
    public static final InfusedPropertiesComponent EMPTY = new InfusedPropertiesComponent(List.of());

    public InfusedPropertiesComponent {
        properties = List.copyOf(properties);
    }

    public static class Mutable {
        private final List<Holder<Property>> properties;

        public Mutable(InfusedPropertiesComponent component) {
            properties = new ArrayList<>(component.properties());
        }

        public void truncateProperties(int slots) {
            while (properties.size() > slots) properties.remove(properties.size() - 1);
        }

        public InfusedPropertiesComponent toImutable() {
            return new InfusedPropertiesComponent(properties);
        }
    }
}
