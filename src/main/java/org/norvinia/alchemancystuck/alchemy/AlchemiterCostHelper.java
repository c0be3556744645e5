package org.norvinia.alchemancystuck.alchemy;

import com.mraof.minestuck.api.alchemy.GristAmount;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.MutableGristSet;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

import org.norvinia.alchemancystuck.Config;
import org.norvinia.alchemancystuck.properties.CruxiteProperty;
import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * Shared Cruxite/SBAHJ grist cost rules for Alchemiter output costs.
 */
public final class AlchemiterCostHelper
{
	private AlchemiterCostHelper()
	{
	}

	/**
	 * Applies this addon's cost modifications to a base Alchemiter output cost:
	 *
	 * 1. The configurable {@link #addPropertyCosts default-property grist
	 *    surcharge} is added first, then
	 * 2. Cruxite/SBAHJ are applied as the outermost/final modifiers.
	 * Cruxite reduces the full total (tier + property surcharge) to 65%, and
	 * SBAHJ flattens it all into a single artifact grist cost.
	 *
	 * Returns {@code null} if {@code original} is {@code null} (no base grist
	 * set resolved for the item).
	 *
	 * @param original  the resolved/scaled base (or default-infused) grist cost
	 * @param output    the (default-infused) output item being produced, checked
	 *                  for the Cruxite/SBAHJ properties
	 * @param source    the held input item, checked for existing default
	 *                  properties when adding up property surcharges
	 * @param count     number of output items produced this recipe execution
	 */
	public static GristSet applyCostProperties(GristSet original, ItemStack output, ItemStack source, int count)
	{
		// With no base cost there is nothing to surcharge or reduce, so null goes back to the
		// caller unchanged.
		if (original == null)
			return null;

		// The surcharge is added before Cruxite and SBAHJ so both also act on it.
		GristSet cost = addPropertyCosts(original, source, count);

		// Cruxite: multiply the full per-type cost by 0.65, rounding up.
		if (InfusedPropertiesHelper.hasProperty(output, AddonProperties.CRUXITE))
		{
			// A fresh set, so types not copied from the cost do not carry over.
			MutableGristSet reduced = MutableGristSet.newDefault();
			for (GristAmount amount : cost.asAmounts())
			{
				// Rounds up per type, so any nonzero amount stays at least 1. For example, 10
				// becomes ceil(6.5) = 7, and 1 becomes 1. The float multiply can lose precision
				// for very large amounts.
				reduced.set(amount.type(), (long) Math.ceil(amount.amount() * CruxiteProperty.GRIST_COST_SCALE));
			}
			cost = reduced;
		}

		// SBAHJ: flatten all cost into a single artifact grist type.
		if (InfusedPropertiesHelper.hasProperty(output, AddonProperties.SBAHJ))
		{
			// Runs after Cruxite, so the flattened total is the total after the reduction. For
			// example, 7 build plus 4 iron becomes 11 artifact.
			long totalAmount = 0;
			for (GristAmount amount : cost.asAmounts())
			{
				totalAmount += amount.amount();
			}
			cost = new GristAmount(GristTypes.ARTIFACT.get(), totalAmount);
		}

		return cost;
	}

	/**
	 * Adds grist surcharges from any default properties already present on the
	 * held input item, scaled by {@code count}, when enabled in the server config.
	 * {@link PropertyGristCosts} holds the property-to-grist mapping.
	 */
	private static GristSet addPropertyCosts(GristSet original, ItemStack source, int count)
	{
		// When the config is off, the original set is returned as is, with no copy made.
		if (!Config.Server.propertyGristCosts())
			return original;

		// Works on a copy so the caller's original set is never changed.
		MutableGristSet withPropertyCosts = original.mutableCopy();
		for (Holder<Property> property : CardPropertyTransfer.getExistingProperties(source))
		{
			GristSet propertyCost = PropertyGristCosts.get(property);
			if (propertyCost != null)
			{
				// Scaled on a copy so the shared mapping entry stays unchanged. For example, 2 per
				// property with count 3 adds 6.
				withPropertyCosts.add(propertyCost.mutableCopy().scale(count));
			}
		}
		return withPropertyCosts;
	}
}
