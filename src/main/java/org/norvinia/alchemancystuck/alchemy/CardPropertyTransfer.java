package org.norvinia.alchemancystuck.alchemy;

import com.mraof.minestuck.item.components.CardStoredItemComponent;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;

import java.util.ArrayList;
import java.util.List;

import net.cibernet.alchemancy.crafting.ForgeRecipeGrid;
import net.cibernet.alchemancy.item.components.InfusedPropertiesComponent;
import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.item.components.PropertyDataComponent;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyItems;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.cibernet.alchemancy.registries.AlchemancyTags;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

/**
 * Shared logic for transferring default properties between encoded/punched cards
 * and the items they represent.
 *
 * Two transfer modes are supported:
 * <ul>
 *   <li><b>selective</b> ({@link #carryProperties}) — copies properties from the
 *       source into the output, truncated to the output's slot capacity.</li>
 *   <li><b>overwrite</b> ({@link #overwriteWithProperties}) — replaces the card's
 *       properties entirely with those of the source item.</li>
 * </ul>
 */
public final class CardPropertyTransfer
{
	/**
	 * Only static methods; this class is never instantiated.
	 */
	private CardPropertyTransfer()
	{
		// utility class
	}

	/**
	 * Copies default properties from {@code source} (and any items it stores) into
	 * {@code output} via selective transfer (truncated to slot capacity).
	 *
	 * @param output         the ItemStack receiving properties
	 * @param isContainer    true if output is a punched/encoded card
	 * @param sources        one or more source ItemStacks (e.g. the card and/or real item)
	 */
	public static ItemStack carryProperties(ItemStack output, boolean isContainer, ItemStack... sources)
	{
		// An empty output gets nothing, and the sources are not read.
		if (output.isEmpty())
			return output;

		List<Holder<Property>> toApply = new ArrayList<>();
		for (ItemStack source : sources)
		{
			// Sources are gathered in argument order, so earlier sources win when truncation drops
			// the later ones.
			toApply.addAll(collectFromSource(output, source));
		}

		return applyProperties(output, isContainer, toApply);
	}

	/**
	 * Copies default properties from up to two source items into {@code output},
	 * splitting the available slots equally when both sources are present:
	 * each source is capped to {@code maxSlots / 2}. If only one source is
	 * present it receives all the available slots.
	 *
	 * @param output      the ItemStack receiving properties
	 * @param isContainer true if output is a punched/encoded card
	 * @param source1     first source (e.g. the card)
	 * @param source2     second source (e.g. the real item), may be null/empty
	 */
	public static ItemStack carrySplitProperties(ItemStack output, boolean isContainer, ItemStack source1, ItemStack source2)
	{
		if (output.isEmpty())
			return output;

		boolean hasSource1 = source1 != null && !source1.isEmpty();
		boolean hasSource2 = source2 != null && !source2.isEmpty();

		List<Holder<Property>> toApply = new ArrayList<>();
		if (hasSource1 && hasSource2)
		{
			// Odd slot counts round down. For example, 5 slots gives each source 2, which leaves
			// one slot unused.
			int maxSlots = InfusedPropertiesHelper.getInfusionSlots(output);
			int half = maxSlots / 2;

			toApply.addAll(capTo(collectFromSource(output, source1), half));
			toApply.addAll(capTo(collectFromSource(output, source2), half));
		}
		else
		{
			// With only one usable source, collectFromSource returns an empty list for the other,
			// so the one source gets every slot.
			toApply.addAll(collectFromSource(output, source1));
			toApply.addAll(collectFromSource(output, source2));
		}

		return applyProperties(output, isContainer, toApply);
	}

	/**
	 * Overwrites the card's properties with those of the source item, replacing
	 * all existing properties on the card.
	 *
	 * @param card        the card ItemStack being overwritten
	 * @param isContainer true if card is a punched/encoded card
	 * @param source      the real item providing its properties
	 */
	public static ItemStack overwriteWithProperties(ItemStack card, boolean isContainer, ItemStack source)
	{
		if (card.isEmpty())
			return card;

		// Merges the source's property data into the card as a side effect.
		List<Holder<Property>> toApply = collectExistingProperties(card, source);

		return applyPropertiesOverwrite(card, isContainer, toApply);
	}

	/**
	 * Returns the default properties currently present on a source item, including
	 * the represented item if it is an encoded/punched card.
	 */
	public static List<Holder<Property>> getExistingProperties(ItemStack source)
	{
		// Null or empty sources give an immutable empty list.
		if (source == null || source.isEmpty())
			return List.of();

		List<Holder<Property>> collected = new ArrayList<>();
		collected.addAll(InfusedPropertiesHelper.getInfusedProperties(source));
		collected.addAll(InfusedPropertiesHelper.getStoredProperties(source));

		ItemStack represented = resolveRepresentedItem(source);
		// A reference check: resolveRepresentedItem returns the same object for non-cards, which
		// avoids counting those properties twice.
		if (represented != source)
		{
			collected.addAll(InfusedPropertiesHelper.getInfusedProperties(represented));
			collected.addAll(InfusedPropertiesHelper.getStoredProperties(represented));
		}

		// Each property once, in the order first seen.
		return collected.stream().distinct().toList();
	}

	/**
	 * Collects properties from a source (and its represented item) and merges
	 * their property data into {@code dest}, without dormant property discovery.
	 * Used by the overwrite path.
	 */
	private static List<Holder<Property>> collectExistingProperties(ItemStack dest, ItemStack source)
	{
		if (source == null || source.isEmpty())
			return List.of();

		List<Holder<Property>> collected = new ArrayList<>();

		// Resolve the "represented" item: if this is an encoded/punched card,
		// use the stored item for property collection and data merging.
		ItemStack represented = resolveRepresentedItem(source);

		// Collect source's own properties (includes stored properties if source is a container).
		collected.addAll(InfusedPropertiesHelper.getInfusedProperties(source));
		collected.addAll(InfusedPropertiesHelper.getStoredProperties(source));
		// This mutates dest while properties are being collected, even if the later apply step
		// stores nothing.
		PropertyDataComponent.mergeData(dest, source);

		if (represented != source)
		{
			collected.addAll(InfusedPropertiesHelper.getInfusedProperties(represented));
			collected.addAll(InfusedPropertiesHelper.getStoredProperties(represented));
			PropertyDataComponent.mergeData(dest, represented);
		}

		// Each property once, in the order first seen.
		return collected.stream().distinct().toList();
	}

	/**
	 * Applies properties to the output by replacing any existing properties first.
	 */
	private static ItemStack applyPropertiesOverwrite(ItemStack output, boolean isContainer, List<Holder<Property>> properties)
	{
		// Cards keep their properties as stored properties, truncated to the card's own infusion
		// slot count.
		if (isContainer)
		{
			InfusedPropertiesComponent.Mutable mutable = new InfusedPropertiesComponent.Mutable(
				new InfusedPropertiesComponent(new ArrayList<>(properties)));
			mutable.truncateProperties(InfusedPropertiesHelper.getInfusionSlots(output));
			return InfusedPropertiesHelper.storeProperties(output, mutable.toImutable().properties());
		}
		else
		{
			// Removing the infused component first makes this a replacement, not a merge.
			output.remove(AlchemancyItems.Components.INFUSED_PROPERTIES);
			output = InfusedPropertiesHelper.addProperties(output, properties);
			return InfusedPropertiesHelper.truncateProperties(output);
		}
	}

	/** Caps a property list to the given limit, preserving relative order. */
	private static List<Holder<Property>> capTo(List<Holder<Property>> properties, int limit)
	{
		// Returns the same list when it is already within the limit. Otherwise it makes a copy, so
		// later adds do not write through to a subList view.
		return properties.size() <= limit ? properties : new ArrayList<>(properties.subList(0, limit));
	}

	/**
	 * Collects default properties from a source, handling both stored properties
	 * (if source is a card) and default properties (if source is an item).
	 * If the source is an encoded/punched card, the represented real item's
	 * properties are also included, along with any of its dormant properties
	 * that apply to the output.
	 */
	private static List<Holder<Property>> collectFromSource(ItemStack output, ItemStack source)
	{
		if (source == null || source.isEmpty())
			return List.of();

		List<Holder<Property>> collected = new ArrayList<>();

		// Resolve the "represented" item: if this is an encoded/punched card,
		// use the stored item for property collection and data merging.
		ItemStack represented = resolveRepresentedItem(source);

		// Collect source's own properties
		collected.addAll(InfusedPropertiesHelper.getInfusedProperties(source));
		collected.addAll(InfusedPropertiesHelper.getStoredProperties(source));
		// Property data is merged into output for each source, even when that source adds no
		// properties.
		PropertyDataComponent.mergeData(output, source);

		// Collect from the represented item too
		if (represented != source)
		{
			collected.addAll(InfusedPropertiesHelper.getInfusedProperties(represented));
			collected.addAll(InfusedPropertiesHelper.getStoredProperties(represented));
			PropertyDataComponent.mergeData(output, represented);
		}

		// Dormant property discovery — use the represented item for dormancy checks.
		collected.addAll(collectApplicableDormantProperties(represented, output));

		// Each property once, in the order first seen.
		return collected.stream().distinct().toList();
	}

	/**
	 * Applies a pre-collected property list to the output item, honoring
	 * container vs non-container semantics. Skips mutation entirely if the
	 * list is empty, preserving any vanilla defaults already on the item.
	 */
	private static ItemStack applyProperties(ItemStack output, boolean isContainer, List<Holder<Property>> toApply)
	{
		// An empty list leaves the output untouched. For a card this also skips truncation.
		if (toApply.isEmpty())
			return output;

		if (isContainer)
		{
			List<Holder<Property>> combined = new ArrayList<>(InfusedPropertiesHelper.getStoredProperties(output));
			for (Holder<Property> property : toApply)
			{
				// Skips duplicates so repeated properties do not use up slots; properties already
				// on the card come first.
				if (!combined.contains(property))
					combined.add(property);
			}

			InfusedPropertiesComponent.Mutable mutable = new InfusedPropertiesComponent.Mutable(
				new InfusedPropertiesComponent(combined));
			mutable.truncateProperties(InfusedPropertiesHelper.getInfusionSlots(output));
			return InfusedPropertiesHelper.storeProperties(output, mutable.toImutable().properties());
		}
		else
		{
			output = InfusedPropertiesHelper.addProperties(output, toApply);
			return InfusedPropertiesHelper.truncateProperties(output);
		}
	}

	/** Returns the represented item of a card, or the card itself for non-cards. */
	private static ItemStack resolveRepresentedItem(ItemStack source)
	{
		// Encoded items are checked before card-stored items, so a stack with both uses the
		// encoded one.
		EncodedItemComponent encoded = source.get(MSItemComponents.ENCODED_ITEM);
		if (encoded != null)
			return encoded.asItemStack();

		CardStoredItemComponent stored = source.get(MSItemComponents.CARD_STORED_ITEM);
		if (stored != null)
			return stored.storedStack();

		return source;
	}

	/**
	 * Collects dormant properties from the represented item that can be
	 * infused into the given output, checked with a dry run on a copy of it.
	 *
	 * Dormant properties include the base dormant set from
	 * {@link AlchemancyProperties#getDormantProperties} as well as any extra
	 * dormant properties stored in the represented item's STORED_PROPERTIES component.
	 */
	private static List<Holder<Property>> collectApplicableDormantProperties(ItemStack represented, ItemStack output)
	{
		// Skip dormancy checks if the represented item has REMOVES_INFUSIONS.
		if (represented.is(AlchemancyTags.Items.REMOVES_INFUSIONS))
			return List.of();

		// Copied into a new list so the extra stored properties can be appended.
		List<Holder<Property>> dormant = new ArrayList<>(AlchemancyProperties.getDormantProperties(represented));

		InfusedPropertiesComponent stored = represented.getOrDefault(
			AlchemancyItems.Components.STORED_PROPERTIES,
			InfusedPropertiesComponent.EMPTY);
		dormant.addAll(stored.properties());

		if (dormant.isEmpty())
			return List.of();

		// One grid and one copy are shared across every dry run, so the real output is not
		// touched.
		ForgeRecipeGrid recipeGrid = new ForgeRecipeGrid(output);

		ItemStack dryRunTarget = output.copy();
		List<Holder<Property>> applicable = new ArrayList<>();
		for (Holder<Property> property : dormant)
		{
			// A property must pass the infusability check before its dormant hook is asked; the
			// final false argument marks the call as a dry run.
			if (InfusedPropertiesHelper.canInfuseWithProperty(output, property))
			{
				if (property.value().onInfusedByDormantProperty(dryRunTarget, represented, recipeGrid, dormant, false))
				{
					applicable.add(property);
				}
			}
		}
		return applicable;
	}
}
