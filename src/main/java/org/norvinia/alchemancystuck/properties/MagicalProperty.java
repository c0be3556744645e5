/*
 * An Alchemancy property that differs from the base Property only by returning one fixed colour
 * for every stack.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.properties.Property;
import net.minecraft.world.item.ItemStack;

public class MagicalProperty extends Property
{
    @Override
    public int getColor(ItemStack itemStack)
    { return 0xB266FF; }
}
