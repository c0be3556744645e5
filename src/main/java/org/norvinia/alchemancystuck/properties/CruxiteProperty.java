package org.norvinia.alchemancystuck.properties;

import com.mraof.minestuck.player.IdentifierHandler;
import com.mraof.minestuck.util.ColorHandler;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.norvinia.alchemancystuck.registry.AddonProperties;

/**
 * Cruxite Color Match - increases the player's attack damage while the item's color (or tint) matches the player's color.
 */
public class CruxiteProperty extends Property
{
	/**
	 * AlchemiterCostHelper multiplies a Cruxite output's grist cost by this.
	 */
	public static final float GRIST_COST_SCALE = 0.65f;
	/**
	 * ADD_MULTIPLIED_TOTAL with 0.05 multiplies final attack damage by 1.05, e.g. 10 becomes 10.5.
	 */
	private static final float DAMAGE_BUFF = 0.05f;
	/**
	 * Fixed key keeps at most one modifier, however many matching items are equipped.
	 */
	private static final ResourceLocation DAMAGE_MOD_KEY = ResourceLocation.fromNamespaceAndPath("alchemancystuck", "cruxite_color_match");

	@Override
	public void onEquippedTick(LivingEntity entity, EquipmentSlot slot, ItemStack itemStack)
	{
		if (!(entity instanceof Player player)) return;
		// Attribute changes happen only on the server so client and server don't both apply them.
		if (!(player.level() instanceof ServerLevel)) return;

		AttributeInstance attackDamageAttribute = player.getAttributes().getInstance(Attributes.ATTACK_DAMAGE);
		if (attackDamageAttribute == null) return;

		// Alpha is forced opaque on both sides so only RGB decides the match.
		int playerSemblanceColor = FastColor.ARGB32.opaque(ColorHandler.getColorForPlayer(IdentifierHandler.encode(player), player.level()));

		// Every worn Cruxite item is checked, so one that doesn't match can't take away the bonus another gives.
		boolean matches = false;
		for (EquipmentSlot wornSlot : EquipmentSlot.values())
		{
			ItemStack worn = player.getItemBySlot(wornSlot);
			if (matches || !InfusedPropertiesHelper.hasProperty(worn, AddonProperties.CRUXITE)) continue;
			int colorOnItem = FastColor.ARGB32.opaque(ColorHandler.getColorFromStack(worn));
			matches = colorOnItem == playerSemblanceColor;
			// The tint is a second chance; it is only checked when the base colour fails.
			if (!matches && InfusedPropertiesHelper.hasProperty(worn, AlchemancyProperties.TINTED))
			{
				int tintColor = FastColor.ARGB32.opaque(AlchemancyProperties.TINTED.value().getColor(worn));
				matches = tintColor == playerSemblanceColor;
			}
		}

		// Add and remove only on a state change, so the modifier isn't re-added every tick.
		boolean hasModifier = attackDamageAttribute.hasModifier(DAMAGE_MOD_KEY);
		// Permanent modifiers persist, so a later tick seeing a mismatch, or onEquipmentChange, removes it.
		if (matches && !hasModifier)
			attackDamageAttribute.addPermanentModifier(new AttributeModifier(
					DAMAGE_MOD_KEY, DAMAGE_BUFF, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
		else if (!matches && hasModifier)
			attackDamageAttribute.removeModifier(DAMAGE_MOD_KEY);
	}

	/**
	 * Static event hook; no tick runs for a Cruxite item once it is taken off, so its bonus goes here.
	 * A matching item still worn adds it back on its next tick.
	 */
	public static void onEquipmentChange(LivingEquipmentChangeEvent event)
	{
		AttributeInstance attackDamageAttribute = event.getEntity().getAttributes().getInstance(Attributes.ATTACK_DAMAGE);
		if (attackDamageAttribute != null && InfusedPropertiesHelper.hasProperty(event.getFrom(), AddonProperties.CRUXITE))
			attackDamageAttribute.removeModifier(DAMAGE_MOD_KEY);
	}

	@Override
	public int getColor(ItemStack itemStack)
	{
		return 0xCDEAFC;
	}
}
