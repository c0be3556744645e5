/*
 * Only supplies the property's display color, black, and adds no behaviour.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.properties.Property;
import net.minecraft.world.item.ItemStack;

public class CaptchaloguingProperty extends Property
{
    @Override
    public int getColor(ItemStack itemStack)
    { return 0x000000; }
}
