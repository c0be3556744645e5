// Stand-in for Minecraft's Player: inventory-backed equipment, attack recharge and the melee attack.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final GameProfile gameProfile;
    private int attackStrengthTicker;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.ATTACK_SPEED, 4.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public String getScoreboardName() {
        return gameProfile.getName();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(Inventory.slotOf(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(Inventory.slotOf(slot), stack);
    }

    @Override
    public void tick() {
        attackStrengthTicker++;
        super.tick();
    }

    public float getAttackStrengthScale(float partialTick) {
        float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
        return Math.min(1.0F, (attackStrengthTicker + partialTick) / delay);
    }

    public double entityInteractionRange() {
        // Fixed at 3.0 here, unlike Minecraft, which reads the entity interaction range attribute.
        return 3.0;
    }

    public boolean canInteractWithEntity(Entity entity, double buffer) {
        double range = entityInteractionRange() + buffer;
        return distanceToSqr(entity) <= range * range;
    }

    // There are no falls here, so no hit is a vanilla critical; the event may still make it one.
    public void attack(Entity target) {
        // Deals full attack damage however little the attack has recharged, unlike Minecraft,
        // which scales it by the attack strength.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        CriticalHitEvent hit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, target, 1.5F, false));
        if (hit.isCriticalHit()) damage *= hit.getDamageMultiplier();
        target.hurt(new DamageSource(this, this), damage);
        attackStrengthTicker = 0;
    }
}
