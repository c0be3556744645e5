package org.norvinia.alchemancystuck.properties;

import com.mraof.minestuck.alchemy.GristHelper;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.MutableGristSet;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.entity.item.GristEntity;

import java.util.Collection;

import net.cibernet.alchemancy.properties.Property;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * Gristifying - replaces the drops of mobs killed with this weapon by grist, based on what the drops are worth
 */
public class GristifyingProperty extends Property
{
	/**
	 * Priced drops yield double their grist cost.
	 */
	private static final float GRIST_YIELD = 2f;
	/**
	 * Unpriced drops give 2 grist per item, e.g. a stack of 3 gives 6 of one random primary grist.
	 */
	private static final int UNPRICED_GRIST_PER_ITEM = 2;

	@Override
	public void modifyLivingDrops(LivingEntity dropsSource, ItemStack weapon, LivingEntity user, Collection<ItemEntity> drops, LivingDropsEvent event)
	{
		Level level = dropsSource.level();

		// Turn everything into grist!
		MutableGristSet gristSet = MutableGristSet.newDefault();
		for (ItemEntity item : drops)
		{
			// If there's a real grist cost, add it in
			GristSet cost = GristCostRecipe.findCostForItem(item.getItem(), null, true, level);
			// An empty cost is treated like no price, so the item still gives something.
			if (cost != null && !cost.isEmpty())
			{
				gristSet.add(cost.mutableCopy().scale(GRIST_YIELD, true));
			} else
			{
				// Otherwise, add some random grist
				gristSet.add(GristHelper.getPrimaryGrist(dropsSource.getRandom()), (long) UNPRICED_GRIST_PER_ITEM * item.getItem().getCount());
			}
		}

		// Replace item drops with grist drops
		drops.clear();
		// Drops are cleared even when no grist results, so nothing drops at all.
		if (!gristSet.isEmpty())
		{
			GristEntity.spawnGristEntities(
					gristSet,
					level,
					dropsSource.getX(), dropsSource.getY(), dropsSource.getZ(),
					dropsSource.getRandom(),
					g -> {} // Intentional no-op
					);
		}
	}

	@Override
	public int getColor(ItemStack stack)
	{
		return 0x00c853;
	}
}
