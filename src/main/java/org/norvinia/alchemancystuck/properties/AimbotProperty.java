/*
 * Turns a server player's view toward the closest living entity that passes combat targeting, when
 * the holder attacks, right-clicks, or on each tick the stack sits in an armor slot. All three
 * hooks go through aimOrLookRandom, which checks whether the same stack also carries SBAHJ and, if
 * so, points the view at a random nearby spot instead. Both look routines return early for any
 * user that is not a ServerPlayer, so mobs are never turned.
 */
package org.norvinia.alchemancystuck.properties;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * Aimbot - makes the user look at the nearest target when attacking, right-clicking, or while worn as armor.
 * With SBAHJ, the user looks somewhere random instead.
 */
public class AimbotProperty extends Property
{
	/**
	 * The search box starts as the single block at eye height and grows by 11 on every side, so it
	 * spans 23 blocks per axis.
	 */
	private static final int TARGET_RANGE = 11;
	private static final TargetingConditions TARGETING_CONDITIONS = TargetingConditions.forCombat();
	/**
	 * nextInt(10) - 5 gives offsets from -5 to +4, so the random point is never a full +5 away.
	 */
	private static final int RANDOM_LOOK_SPREAD = 5;

	@Override
	public void onAttack(Entity user, ItemStack weapon, DamageSource damageSource, LivingEntity target)
	{
		aimOrLookRandom(user, weapon);
	}

	@Override
	public void onRightClickItem(PlayerInteractEvent.RightClickItem event)
	{
		aimOrLookRandom(event.getEntity(), event.getItemStack());
	}

	@Override
	public void onEquippedTick(LivingEntity user, EquipmentSlot slot, ItemStack stack)
	{
		// Only armor slots react here; held items aim only through the attack and right-click
		// hooks.
		if (slot.isArmor()) aimOrLookRandom(user, stack);
	}

	private static void aimOrLookRandom(Entity user, ItemStack stack)
	{
		if(InfusedPropertiesHelper.hasProperty(stack, AddonProperties.SBAHJ)) {
			lookSomewhereRandom(user);
		} else {
			aimAtNearestTarget(user);
		}
	}

	private static void aimAtNearestTarget(Entity user)
	{
		if (!(user instanceof ServerPlayer player)) return;

		BlockPos center = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());

		// The player is passed as the targeting entity, and the nearest match is measured from the
		// eye point; null comes back when nothing in the box qualifies.
		LivingEntity nearest = player.level().getNearestEntity(
				LivingEntity.class,
				TARGETING_CONDITIONS,
				player,
				player.getX(), player.getEyeY(), player.getZ(),
				new AABB(center).inflate(TARGET_RANGE)
		);

		if (nearest != null)
			player.lookAt(EntityAnchorArgument.Anchor.EYES, nearest, EntityAnchorArgument.Anchor.EYES);
	}
	private static void lookSomewhereRandom(Entity user)
	{
		if (!(user instanceof ServerPlayer player)) return;
		Vec3 facePos = new Vec3(player.getX() + player.getRandom().nextInt(2*RANDOM_LOOK_SPREAD) - RANDOM_LOOK_SPREAD,
								player.getY() + player.getRandom().nextInt(2*RANDOM_LOOK_SPREAD) - RANDOM_LOOK_SPREAD,
								player.getZ() + player.getRandom().nextInt(2*RANDOM_LOOK_SPREAD) - RANDOM_LOOK_SPREAD);
		// Faces the point from the anchor of a command source made for the player.
		player.lookAt(player.createCommandSourceStack().getAnchor(), facePos);
	}

	@Override
	public int getColor(ItemStack stack)
	{
		return 0xFF0000;
	}
}
