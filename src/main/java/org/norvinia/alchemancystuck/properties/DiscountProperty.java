package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * Discount - gives the player a discount rate that grows with each item carrying this property in their inventory
 */
public class DiscountProperty extends Property
{
	/**
	 * Each Discount item adds 5%; with SBAHJ it subtracts 5% instead.
	 */
	private static final float PER_ITEM_RATE = 0.05f;
	private static final float MAX_DISCOUNT_RATE = 0.3f; // Stacking up to this total discount rate

	/**
	 * Result may be negative with enough SBAHJ items, since only the upper bound is clamped.
	 */
	public static float getRateFor(Player player)
	{
		Inventory inventory = player.getInventory();
		float rate = 0;

		for (int slot = 0; slot < inventory.getContainerSize(); slot++)
		{
			ItemStack stack = inventory.getItem(slot);
			if (InfusedPropertiesHelper.hasProperty(stack, AddonProperties.DISCOUNT))
			{
				rate += InfusedPropertiesHelper.hasProperty(stack, AddonProperties.SBAHJ)
						? -PER_ITEM_RATE // Semi-Broken
						: PER_ITEM_RATE; // Fine
			}
		}
		// Capped at 30%, so seven plain items give the same as six.
		return Math.min(rate, MAX_DISCOUNT_RATE);
	}

	@Override
	public int getColor(ItemStack stack)
	{
		return 0xFFD700;
	}
}
