/*
 * Only supplies the property's fixed green display color; it adds no behaviour.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.properties.Property;
import net.minecraft.world.item.ItemStack;

public class PerfectlyGenericProperty extends Property
{
    @Override
    public int getColor(ItemStack itemStack)
    { return 0x20D20B; }
}
