/*
 * Makes infused items misbehave on the server. Each attack has a one-in-four chance to drop one
 * item of the weapon. An armor stack rolls a 35% chance to be ejected when it starts ticking in a
 * slot. Combined with ANTIGRAV, CONVEYED or EDIBLE, it adds levitation, upward lift, random
 * sideways swerve or a chat message. A per-stack Boolean stored under "rolled" gates the equip
 * roll: onEquippedTick sets it before rolling, and onInventoryTick clears it whenever it is set.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.properties.data.IDataHolder;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.cibernet.alchemancy.util.ColorUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Semi-Broken & Half-Jack - weapons may slip out of the user's hand on attack, armor may fail to equip,
 * and it adds odd twists to antigrav, conveyed and edible items
 */
public class SBAHJProperty extends Property implements IDataHolder<Boolean>
{
	/**
	 * Attacks return early when nextFloat is 0.25 or more, so a drop happens on one attack in four
	 * on average.
	 */
	private static final float DROP_CHANCE = 0.25f;
	/**
	 * 40 ticks is two seconds before anyone can pick the item up.
	 */
	private static final int DROP_PICKUP_DELAY_TICKS = 40;
	/**
	 * Message keys run from drop1 to drop6.
	 */
	private static final int MESSAGE_COUNT = 6;

	/**
	 * The roll fails when nextFloat is 0.65 or more, so about 35% of equips eject the item.
	 */
	private static final float EQUIP_SUCCESS_CHANCE = 0.65f;
	/**
	 * Message keys run from equip_fail1 to equip_fail4.
	 */
	private static final int EQUIP_FAIL_MESSAGE_COUNT = 4;

	/**
	 * Upward speed in blocks per tick, written over the vertical velocity on every tick.
	 */
	private static final double LIFTOFF_VELOCITY = 0.1;
	/**
	 * Levitation is reapplied for 10 ticks on each equipped tick, so it lapses within half a
	 * second once the item stops ticking.
	 */
	private static final int LIFTOFF_EFFECT_DURATION_TICKS = 10;

	private static final double SWERVE_STRENGTH = 0.3;

	@Override
	public int getPriority()
	{
		// Returns 100 as this property's priority for the Property system.
		return 100;
	}

	@Override
	public void modifyAttackDamage(Entity user, ItemStack weapon, LivingDamageEvent.Pre event)
	{
		if(user.level().isClientSide) return;

		if (user.getRandom().nextFloat() >= DROP_CHANCE) return;

		Level level = user.level();
		// The copy is cut to one item so only one drops even from a stacked weapon; shrink(1) then
		// takes that one from the held stack.
		ItemStack dropstack = weapon.copy();
		dropstack.setCount(1);
		ItemEntity drop = new ItemEntity(level, user.getX(), user.getY(), user.getZ(), dropstack);
		drop.setPickUpDelay(DROP_PICKUP_DELAY_TICKS); // Can't insta-pickup the item you just lost

		level.addFreshEntity(drop);
		weapon.shrink(1);

		// nextInt(6) + 1 picks a message number from 1 to 6.
		int msgNumber = user.getRandom().nextInt(MESSAGE_COUNT) + 1;
		user.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.drop" + msgNumber));
	}

	@Override
	public void onEquippedTick(LivingEntity user, EquipmentSlot slot, ItemStack itemStack)
	{
		if (user.level().isClientSide) return;

		// Randomly fail at equipping
		if (slot.isArmor() && !getData(itemStack))
		{
			// The flag is set before the roll, so a stack gets one roll per equip whether it
			// passes or fails.
			setData(itemStack, true);
			if (user.getRandom().nextFloat() >= EQUIP_SUCCESS_CHANCE)
			{
				// Returns so the ANTIGRAV and CONVEYED effects never run for an item that was just
				// removed.
				ejectFromSlot(user, slot, itemStack);
				return;
			}
		}

		if (InfusedPropertiesHelper.hasProperty(itemStack, AlchemancyProperties.ANTIGRAV))
		{
			// Checked before the effect is added, so the liftoff message is sent only on the tick
			// levitation begins.
			boolean wasLifting = user.hasEffect(MobEffects.LEVITATION);
			user.addEffect(new MobEffectInstance(MobEffects.LEVITATION, LIFTOFF_EFFECT_DURATION_TICKS, 0, false, false));
			if (!wasLifting && user instanceof Player player)
				player.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.liftoff"));
		}
		if (InfusedPropertiesHelper.hasProperty(itemStack, AlchemancyProperties.CONVEYED))
		{
			swerve(user);
		}
	}

	private static void swerve(LivingEntity user)
	{
		Vec3 movement = user.getDeltaMovement();
		Vec3 xzMovement = new Vec3(movement.x, 0, movement.z);

		// A squared speed below 0.0001, a speed under 0.01, is skipped because its direction is
		// too small to normalize reliably.
		if (xzMovement.lengthSqr() < 0.0001) return;

		Vec3 forward = xzMovement.normalize();
		// Rotates forward 90 degrees in the horizontal plane; forward (1, 0, 0) gives right (0, 0,
		// 1).
		Vec3 right = new Vec3(-forward.z, 0, forward.x);

		// Random strafe: between -SWERVE_STRENGTH and +SWERVE_STRENGTH
		double strafe = (user.getRandom().nextFloat() * 2f - 1f) * SWERVE_STRENGTH;
		Vec3 swerve = right.scale(strafe);

		// The strafe is added to the current velocity, and the vertical part is left untouched.
		user.setDeltaMovement(movement.add(swerve));
	}

	private static void ejectFromSlot(LivingEntity user, EquipmentSlot slot, ItemStack itemStack)
	{
		Level level = user.level();
		ItemStack dropstack = itemStack.copy();
		// The slot is emptied before the copy spawns, so one stack exists. The copy keeps the
		// whole stack, including its rolled flag already set to true.
		user.setItemSlot(slot, ItemStack.EMPTY);
		ItemEntity drop = new ItemEntity(level, user.getX(), user.getY(), user.getZ(), dropstack);
		drop.setPickUpDelay(DROP_PICKUP_DELAY_TICKS); // Can't insta-pickup the item you just lost

		level.addFreshEntity(drop);

		if (user instanceof Player player)
		{
			// nextInt(4) + 1 picks a message number from 1 to 4.
			int msgNumber = user.getRandom().nextInt(EQUIP_FAIL_MESSAGE_COUNT) + 1;
			player.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.equip_fail" + msgNumber));
		}
	}

	@Override
	public void onInventoryTick(Entity user, ItemStack stack, Level level, int inventorySlot, boolean isCurrentItem)
	{
		// Reset on the next inventory tick
		if (!level.isClientSide && getData(stack))
			setData(stack, false);
	}

	@Override
	public void onEntityItemTick(ItemStack stack, ItemEntity itemEntity)
	{
		// While the entity exists, each tick sets its upward speed back to LIFTOFF_VELOCITY.
		if (InfusedPropertiesHelper.hasProperty(stack, AlchemancyProperties.ANTIGRAV))
		{
			liftOff(itemEntity);
		}
	}

	@Override
	public void onProjectileTick(ItemStack stack, Projectile projectile)
	{
		if (InfusedPropertiesHelper.hasProperty(stack, AlchemancyProperties.ANTIGRAV))
		{
			liftOff(projectile);
		}
	}

	private static void liftOff(Entity entity)
	{
		Vec3 movement = entity.getDeltaMovement();
		// Only the vertical component is replaced; horizontal drift stays as it was.
		entity.setDeltaMovement(movement.x, LIFTOFF_VELOCITY, movement.z);
	}

	@Override
	public boolean onFinishUsingItem(LivingEntity user, Level level, ItemStack itemStack)
	{
		// Only sends a message; eating proceeds as normal otherwise.
		if (!level.isClientSide && user instanceof Player player && InfusedPropertiesHelper.hasProperty(itemStack, AlchemancyProperties.EDIBLE))
		{
			player.sendSystemMessage(Component.translatable("message.alchemancystuck.sbahj.edible"));
		}
		return false;
	}

	@Override
	public Boolean readData(CompoundTag tag)
	{
		// A tag without the "rolled" key reads as false, the same as the default.
		return tag.getBoolean("rolled");
	}

	@Override
	public CompoundTag writeData(Boolean bool)
	{
		CompoundTag tag = new CompoundTag();
		tag.putBoolean("rolled", bool);
		return tag;
	}

	@Override
	public Boolean getDefaultData()
	{
		// False means a fresh stack has not yet been rolled for equipping.
		return false;
	}

	@Override
	public int getColor(ItemStack stack)
	{
		// Cycles between 0xE6032E, 0x023CFF and 0xFFFC00 with a 3.5 timing value through the
		// library helper.
		return ColorUtils.interpolateColorsAndWait(3.5f, 0xE6032E, new int[] {0x023CFF, 0xFFFC00});
	}
}
