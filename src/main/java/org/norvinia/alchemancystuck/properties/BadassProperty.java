/*
 * Runs on explosion detonation on the server only and scans every entity the blast affects. A
 * player who wears BADASS armor and faces away from the blast centre gets one beneficial effect
 * chosen at random. The choice is made from every effect in the registry marked beneficial, and
 * the effect lasts ten seconds.
 */
package org.norvinia.alchemancystuck.properties;

import java.util.List;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.util.ColorUtils;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.level.ExplosionEvent;

import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * Badass - a player wearing armor with this property who is caught in an explosion while looking away from it
 * gains a random positive effect
 */
public class BadassProperty extends Property
{
	/**
	 * 20 ticks per second times 10 gives 200 ticks.
	 */
	private static final int EFFECT_DURATION_TICKS = 20 * 10;

	public static void onExplosionDetonate(ExplosionEvent.Detonate event)
	{
		if (event.getLevel().isClientSide()) return;

		Vec3 explosionCenter = event.getExplosion().center();

		for (Entity entity : event.getAffectedEntities())
		{
			if (!(entity instanceof Player player)) continue;

			if (InfusedPropertiesHelper.hasItemWithProperty(player, AddonProperties.BADASS, false, EquipmentSlotGroup.ARMOR) &&
				isLookingAwayFrom(player, explosionCenter))
			{
				grantRandomPositiveEffect(player);
			}
		}
	}

	private static boolean isLookingAwayFrom(Player player, Vec3 point)
	{
		// A negative dot product means the look direction is more than 90 degrees from the blast;
		// for example, looking along +X at a blast on -X gives -1. Exactly sideways gives 0 and
		// does not count.
		Vec3 toPoint = point.subtract(player.getEyePosition()).normalize();
		return player.getLookAngle().dot(toPoint) < 0.0;
	}

	private static void grantRandomPositiveEffect(Player player)
	{
		// The list is rebuilt on each call from the live registry, so it includes any beneficial
		// effect registered there.
		List<Holder.Reference<MobEffect>> beneficialEffects = BuiltInRegistries.MOB_EFFECT
				.holders()
				.filter((effect) -> effect.value().isBeneficial())
				.toList();

		if (beneficialEffects.isEmpty()) return;

		// nextInt(size) yields an index from 0 to size - 1.
		Holder<MobEffect> randomEffect = beneficialEffects.get(player.getRandom().nextInt(beneficialEffects.size()));
		player.addEffect(new MobEffectInstance(randomEffect, EFFECT_DURATION_TICKS));
	}

	@Override
	public int getColor(ItemStack itemStack)
	{
		// The color animates over time from 0xE25822 and 0 through the library's sine helper.
		return ColorUtils.sineColorsOverTime(
			2.0F,
			0xE25822,
			0
		);
	}
}
