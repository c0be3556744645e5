// Stand-in for Alchemancy's Property: an item property whose hooks Alchemancy calls; all do nothing
// unless a property overrides them.
package net.cibernet.alchemancy.properties;

import java.util.Collection;
import java.util.List;
import net.cibernet.alchemancy.crafting.ForgeRecipeGrid;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Property {
    public int getColor(ItemStack stack) {
        return 0xFFFFFF;
    }

    public int getPriority() {
        return 0;
    }

    public void onAttack(Entity user, ItemStack weapon, DamageSource damageSource, LivingEntity target) {
    }

    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
    }

    public void onEquippedTick(LivingEntity user, EquipmentSlot slot, ItemStack stack) {
    }

    public void modifyAttackDamage(Entity user, ItemStack weapon, LivingDamageEvent.Pre event) {
    }

    public void onDamageReceived(LivingEntity user, ItemStack weapon, EquipmentSlot slot, DamageSource source) {
    }

    public void modifyLivingDrops(LivingEntity dropsSource, ItemStack weapon, LivingEntity user, Collection<ItemEntity> drops, LivingDropsEvent event) {
    }

    public void onInventoryTick(Entity user, ItemStack stack, Level level, int inventorySlot, boolean isCurrentItem) {
    }

    public void onEntityItemTick(ItemStack stack, ItemEntity itemEntity) {
    }

    public void onProjectileTick(ItemStack stack, Projectile projectile) {
    }

    public boolean onFinishUsingItem(LivingEntity user, Level level, ItemStack stack) {
        return false;
    }

    public boolean onInfusedByDormantProperty(ItemStack stack, ItemStack propertySource, ForgeRecipeGrid grid, List<Holder<Property>> propertiesToAdd, boolean consumeItem) {
        return true;
    }

    public void damageItem(Entity user, ItemStack stack, EquipmentSlot slot, int amount) {
        stack.setDamageValue(stack.getDamageValue() + amount);
    }
}
