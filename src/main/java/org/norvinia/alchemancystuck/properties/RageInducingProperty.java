/*
 * Gives a server player Rage for 600 ticks, 30 seconds, at amplifier 0 without ambient or
 * particles. The effect can come from attacking with the item or from taking a hit while it sits
 * in an armor slot. Each roll has a 5% chance and is skipped while Rage is active, so a running
 * Rage is never refreshed or extended. Attacking also costs one extra point of main-hand
 * durability.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.util.ColorUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.norvinia.alchemancystuck.registry.AddonMobEffects;

/**
 * Rage Inducing - chance to give the player Rage when attacking with this item or when hit while wearing it.
 * Attacking costs extra durability.
 */
public class RageInducingProperty extends Property
{
	/**
	 * nextFloat is in [0, 1), so below 0.05 succeeds about once in 20 rolls.
	 */
	private static final float TRIGGER_CHANCE = 0.05f;
	private static final int EXTRA_DURABILITY_DAMAGE = 1;
	public static final float COLOR_CYCLE_SPEED = 0.6f;
	/**
	 * Four colors that getColor blends through over time at COLOR_CYCLE_SPEED.
	 */
	public static final int[] COLOR_CYCLE = new int[] {0x8B0000, 0x8D0400, 0x4B1853, 0x631DB4};

	@Override
	public void modifyAttackDamage(Entity user, ItemStack weapon, LivingDamageEvent.Pre event)
	{
		// The durability cost comes before the player and Rage checks, so it applies on every
		// attack by any user, whether or not Rage triggers.
		damageItem(user, weapon, EquipmentSlot.MAINHAND, EXTRA_DURABILITY_DAMAGE);

		if (!(user instanceof ServerPlayer player) || player.hasEffect(AddonMobEffects.RAGE)) return;
		if (player.getRandom().nextFloat() < TRIGGER_CHANCE)
			player.addEffect(new MobEffectInstance(AddonMobEffects.RAGE, 30 * 20, 0, false, false));
	}

	@Override
	public void onDamageReceived(LivingEntity user, ItemStack weapon, EquipmentSlot slot, DamageSource source)
	{
		// Held items never trigger on being hit; only armor slots roll.
		if (!slot.isArmor()) return;

		if (!(user instanceof ServerPlayer player) || player.hasEffect(AddonMobEffects.RAGE)) return;
		if (player.getRandom().nextFloat() < TRIGGER_CHANCE)
			player.addEffect(new MobEffectInstance(AddonMobEffects.RAGE, 30 * 20, 0, false, false));
	}

	@Override
	public int getColor(ItemStack stack)
	{
		return ColorUtils.interpolateColorsOverTime(COLOR_CYCLE_SPEED, COLOR_CYCLE);
	}
}
