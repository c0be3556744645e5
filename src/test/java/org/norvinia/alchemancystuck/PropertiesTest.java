/*
 * Exercises each add-on property by calling its hooks directly on players and items built through
 * Hosted. It then checks look direction, effects, attribute modifiers, prices, drops, messages and
 * colours. Random outcomes are forced with Hosted.seed, which tries seeds from 0 upward until a
 * fresh source passes the predicate and then puts that seed on the entity's random source. Each
 * predicate therefore has to make the same draws, in the same order, as the hook it precedes.
 * Spatial tests stand at their own x between -1000 and -1500, and every test shares the one hosted
 * server.
 */
package org.norvinia.alchemancystuck;

import static net.cibernet.alchemancy.item.components.InfusedPropertiesHelper.*;
import static net.cibernet.alchemancy.registries.AlchemancyProperties.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.norvinia.alchemancystuck.Hosted.*;
import static org.norvinia.alchemancystuck.registry.AddonMobEffects.RAGE;
import static org.norvinia.alchemancystuck.registry.AddonProperties.*;

import com.mraof.minestuck.alchemy.GristHelper;
import com.mraof.minestuck.api.alchemy.GristAmount;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.entity.item.GristEntity;
import com.mraof.minestuck.inventory.ConsortMerchantInventory;
import com.mraof.minestuck.item.components.MSItemComponents;
import com.mraof.minestuck.player.IdentifierHandler;
import com.mraof.minestuck.player.PlayerData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import net.cibernet.alchemancy.item.components.InfusedPropertiesComponent;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyItems.Components;
import net.cibernet.alchemancy.util.ColorUtils;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import org.junit.jupiter.api.Test;
import org.norvinia.alchemancystuck.properties.DiscountProperty;
import org.norvinia.alchemancystuck.properties.SBAHJProperty;

import standin.Host;

class PropertiesTest {
    /**
     * Reading the level here also forces the mod to load before any property holder is used.
     */
    private static final ServerLevel LEVEL = level();
    /**
     * The cast exposes the SBAHJ property's per-item flag, which the wearing tests read with
     * getData.
     */
    private static final SBAHJProperty SBAHJ_DATA = (SBAHJProperty) SBAHJ.value();

    // Spatial tests work at their own x, far from each other and from the other test classes.
    private static ServerPlayer playerAt(double x, double z) {
        var player = player();
        player.moveTo(x, 64, z, 0, 0);
        return player;
    }

    private static ServerPlayer wearing(EquipmentSlot slot, ItemStack stack) {
        // Every wearer stands at x -1300, away from the aimbot players at -1000 and -1100 and the
        // SBAHJ weapon test at -1500.
        var player = playerAt(-1300, 0);
        player.setItemSlot(slot, stack);
        return player;
    }

    private static ServerPlayer carrying(ItemStack... stacks) {
        var player = player();
        // Items go into the general inventory, not an equipment slot, because the discount tests
        // count infused items that are merely carried.
        for (ItemStack stack : stacks) player.getInventory().add(stack);
        return player;
    }

    private static PlayerData data(ServerPlayer player) {
        // Colour and boondollars are read and written through the player data found by the
        // player's encoded identifier in LEVEL.
        return PlayerData.get(IdentifierHandler.encode(player), LEVEL);
    }

    private static List<Component> said(String key) {
        // Builds the one-message list the SBAHJ tests expect Host.messages to return for a given
        // message key.
        return List.of(Component.translatable("message.alchemancystuck.sbahj." + key));
    }

    private static List<ItemEntity> dropsAt(ServerPlayer player) {
        // Searches only the unit box of the player's own block, so a drop must land in that block
        // to be found.
        return LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(player.blockPosition()));
    }

    private static DamageSource hit(ServerPlayer by) {
        // Both the causing and the direct entity are the given player; hit(null) gives a source
        // with no entity at all.
        return new DamageSource(by, by);
    }

    private static LivingDamageEvent.Pre damage() {
        // The event's victim is a freshly joined player, unrelated to the attacker passed to the
        // hook.
        return new LivingDamageEvent.Pre(player());
    }

    @Test
    void aimbotTurnsThePlayerToTheNearestTarget() {
        // The target stands 4 blocks due east at the same height, so turning to it gives a look
        // vector of (1, 0, 0).
        ServerPlayer player = playerAt(-1000, 0), target = playerAt(-996, 0);
        var stack = infused(AIMBOT);
        player.setItemSlot(MAINHAND, stack);
        for (Runnable hook : List.<Runnable>of(() -> AIMBOT.value().onAttack(player, stack, hit(player), target),
                () -> AIMBOT.value().onRightClickItem(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)),
                () -> AIMBOT.value().onEquippedTick(player, HEAD, stack))) {
            // Yaw and pitch 0 face the player along +z again before each hook, so each hook has to
            // turn him east by itself.
            player.moveTo(-1000, 64, 0, 0, 0);
            hook.run();
            assertEquals(1, player.getLookAngle().x, 1e-6);
        }
    }

    @Test
    void aimbotSkipsBadTargetsAndHeldTicksAndSbahjLooksAnywhere() {
        // The shielded player is 2 blocks east but invulnerable. A third player 13 blocks north (z
        // -13) is not picked up either, so the first attack finds no target.
        ServerPlayer player = playerAt(-1100, 0), shielded = playerAt(-1098, 0);
        shielded.setInvulnerable(true);
        playerAt(-1100, -13);
        var stack = infused(AIMBOT);
        AIMBOT.value().onAttack(player, stack, hit(player), shielded);
        assertEquals(1, player.getLookAngle().z, 1e-6, "nothing in range: the view stays");

        // This player stands 10 blocks west. A main-hand tick leaves the view on +z, while a tick
        // in the FEET slot turns him to face -x.
        playerAt(-1110, 0);
        AIMBOT.value().onEquippedTick(player, MAINHAND, stack);
        assertEquals(1, player.getLookAngle().z, 1e-6);
        AIMBOT.value().onEquippedTick(player, FEET, stack);
        assertEquals(-1, player.getLookAngle().x, 1e-6);

        // With SBAHJ he looks 5 west, 4 south of his feet instead.
        seed(player.getRandom(), r -> r.nextInt(10) == 0 && r.nextInt(10) == 5 && r.nextInt(10) == 9);
        // The expected x and z are -5 and 4 over sqrt(41), which is the length of (5, 4). Since x²
        // + z² = 1, the look has no vertical part, and x ≈ -0.781 and z ≈ 0.625.
        AIMBOT.value().onAttack(player, infused(AIMBOT, SBAHJ), hit(player), shielded);
        assertEquals(-5 / Math.sqrt(41), player.getLookAngle().x, 1e-6);
        assertEquals(4 / Math.sqrt(41), player.getLookAngle().z, 1e-6);
    }

    // Returns the effects the player has after a blast at (dx, eye level, dz) from him.
    private static List<Holder.Reference<MobEffect>> blast(ServerPlayer player, double dx, double dz) {
        // The centre is at the player's eye height, dx east and dz south of him, and the event
        // lists him as its only affected entity.
        var center = new Vec3(player.getX() + dx, player.getEyeY(), player.getZ() + dz);
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(LEVEL, new Explosion(center), List.of(player)));
        // Walks every registered mob effect and keeps the ones the player now has.
        return BuiltInRegistries.MOB_EFFECT.holders().filter(player::hasEffect).toList();
    }

    @Test
    void badassGivesABeneficialEffectFacingAwayFromABlast() {
        // playerAt leaves yaw 0, facing +z, so a blast at dz -5 is 5 blocks behind him. He must
        // get exactly one effect, a beneficial one lasting 200 ticks.
        var player = wearing(CHEST, infused(BADASS));
        var effects = blast(player, 0, -5);
        assertEquals(1, effects.size());
        assertTrue(effects.get(0).value().isBeneficial());
        assertEquals(200, player.getEffect(effects.get(0)).getDuration());
    }

    @Test
    void badassGivesNothingFacingTheBlastOrWhenHeld() {
        // A blast 5 south is straight ahead and one 5 east is to his side; neither gives an
        // effect. The rear blast gives none either when the item sits in the main hand.
        assertEquals(List.of(), blast(wearing(HEAD, infused(BADASS)), 0, 5));
        assertEquals(List.of(), blast(wearing(HEAD, infused(BADASS)), 5, 0));
        assertEquals(List.of(), blast(wearing(MAINHAND, infused(BADASS)), 0, -5));
    }

    @Test
    void cruxiteBuffsWhileItemOrTintMatchesPlayerColour() {
        var player = player();
        // The player's colour and the item's colour component are both 0x123456, so the first tick
        // adds the cruxite_color_match modifier to attack damage.
        data(player).setColor(0x123456);
        var stack = infused(CRUXITE);
        stack.set(MSItemComponents.COLOR, 0x123456);
        player.setItemSlot(MAINHAND, stack);
        CRUXITE.value().onEquippedTick(player, MAINHAND, stack);
        var damage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        assertTrue(damage.hasModifier(ResourceLocation.fromNamespaceAndPath("alchemancystuck", "cruxite_color_match")));

        // With a different item colour, the next tick leaves attack damage at its base of 1.0.
        stack.set(MSItemComponents.COLOR, 0x654321);
        CRUXITE.value().onEquippedTick(player, MAINHAND, stack);
        assertEquals(1.0, damage.getValue());

        // A TINTED property whose tint equals the player's colour brings the match back, giving
        // 1.05, i.e. 0.05 above the base of 1.0.
        addProperties(stack, List.of(TINTED));
        TINTED.get().setData(stack, 0x123456);
        CRUXITE.value().onEquippedTick(player, MAINHAND, stack);
        assertEquals(1.05, damage.getValue(), 1e-6);

        // A non-matching Cruxite item worn beside it takes nothing away; taking the matching one off does.
        var other = infused(CRUXITE);
        player.setItemSlot(HEAD, other);
        // The head item has neither colour nor tint. The 1.05 afterwards shows that its tick, and
        // the player tick in between, keep the modifier added for the main hand.
        player.doTick();
        CRUXITE.value().onEquippedTick(player, MAINHAND, stack);
        CRUXITE.value().onEquippedTick(player, HEAD, other);
        assertEquals(1.05, damage.getValue(), 1e-6);
        player.setItemSlot(HEAD, ItemStack.EMPTY);
        player.setItemSlot(MAINHAND, ItemStack.EMPTY);
        // With both slots empty, a plain player tick clears the modifier without any property hook
        // being called.
        player.doTick();
        assertEquals(1.0, damage.getValue());
    }

    /**
     * Puts an offer costing cost items on a new villager, starts trading with the player, and
     * returns the offer's cost count as it stands afterwards.
     */
    private static int villagerCost(ServerPlayer player, int cost) {
        var villager = EntityType.VILLAGER.create(LEVEL);
        var offer = new MerchantOffer(new ItemStack(new Item(), cost));
        villager.getOffers().add(offer);
        villager.startTrading(player);
        return offer.getCostA().getCount();
    }

    // Returns the boondollars left.
    private static long buy(ServerPlayer player, int[] prices, long boondollars) {
        // Credits the boondollars, buys slot 0 at prices[0], and returns the balance left. Passing
        // the array lets the caller see whether the stored price changed.
        data(player).addBoondollars(boondollars);
        new ConsortMerchantInventory(List.of(new ItemStack(new Item())), prices).handlePurchase(player, false, 0);
        return data(player).getBoondollars();
    }

    @Test
    void discountLowersPricesForThePurchaseOnly() {
        var player = carrying(infused(DISCOUNT), infused(DISCOUNT));
        // Two discount items take 20 down to 18, 10% off. The boondollar purchase shows the same
        // rate: 95 minus a price of 90 leaves 5.
        assertEquals(18, villagerCost(player, 20));
        int[] prices = {100};
        assertEquals(5, buy(player, prices, 95));
        // The array still holds 100 afterwards, so the discount changes what is paid, not the
        // stored price.
        assertEquals(100, prices[0]);
    }

    @Test
    void discountCapsAtThirtyPercentAndSbahjRaisesPrices() {
        var seven = new ItemStack[7];
        Arrays.setAll(seven, i -> infused(DISCOUNT));
        ServerPlayer rich = carrying(seven), player = carrying(infused(DISCOUNT), infused(DISCOUNT, SBAHJ), infused(SBAHJ, DISCOUNT));
        // Seven items at 0.05 each would reach 0.35, but the rate stays at 0.3.
        assertEquals(0.3f, DiscountProperty.getRateFor(rich));
        // One plain discount item and two that also carry SBAHJ give -0.05. That fits +0.05 for
        // the plain one and -0.05 for each SBAHJ one, so the player pays a 5% markup.
        assertEquals(-0.05f, DiscountProperty.getRateFor(player), 1e-6f);

        // Price 30, not 100: the mod's float maths marks 100 up to 104 (see the report).
        seed(player.getRandom(), r -> r.nextFloat() < 0.2f);
        // 30 × 1.05 = 31.5 and the balance of 31 ends at 0, so 31 is charged. The seeded roll
        // under 0.2 also sends the economy message.
        assertEquals(0, buy(player, new int[] {30}, 31));
        assertEquals(said("economy"), Host.messages(player));
        // A price of 0 is still 0 under the markup, so the single boondollar stays.
        assertEquals(1, buy(player, new int[] {0}, 1), "free stays free");
        // Under the same -0.05 rate, the villager's cost of 10 rises to 11.
        assertEquals(11, villagerCost(player, 10));

        // The same winning roll sends nothing to a player whose rate is positive.
        seed(rich.getRandom(), r -> r.nextFloat() < 0.2f);
        buy(rich, new int[] {30}, 30);
        assertEquals(List.of(), Host.messages(rich));
    }

    @Test
    void gristifyingTurnsDropsIntoDoubleGrist() {
        var mob = EntityType.VILLAGER.create(LEVEL);
        mob.setPos(-1400, 64, 0);
        var priced = new Item();
        // Each priced item costs 3 build grist, and the second stack's fresh Item gets no grist
        // cost.
        GristCostRecipe.COSTS.put(priced, new GristAmount(GristTypes.BUILD.get(), 3));
        var drops = new ArrayList<>(List.of(new ItemEntity(LEVEL, 0, 0, 0, new ItemStack(priced, 2)),
                new ItemEntity(LEVEL, 0, 0, 0, new ItemStack(new Item(), 3))));
        // The seed makes the primary grist drawn from the mob's random source chalk.
        seed(mob.getRandom(), r -> GristHelper.getPrimaryGrist(r) == GristTypes.CHALK.get());
        GRISTIFYING.value().modifyLivingDrops(mob, infused(GRISTIFYING), player(), drops, new LivingDropsEvent(mob, drops));

        // Every item drop is consumed. The build grist is 3 per item × 2 items = 6, doubled to 12,
        // and the chalk comes from the seeded primary grist.
        assertEquals(List.of(), drops);
        assertEquals(List.of(new GristAmount(GristTypes.BUILD.get(), 12), new GristAmount(GristTypes.CHALK.get(), 6)),
                LEVEL.getEntitiesOfClass(GristEntity.class, new AABB(mob.blockPosition()).inflate(1)).stream().map(GristEntity::getAmount).toList());
    }

    @Test
    void perfectlyGenericHidesEveryOtherProperty() {
        // A throwaway tag bound to SHARP shows that tag lookups are hidden as well as direct ones.
        var tag = TagKey.create(REGISTRY_KEY, ResourceLocation.withDefaultNamespace("test_sharp"));
        SHARP.bindTags(Set.of(tag));
        var stack = infused(SHARP, PERFECTLY_GENERIC);
        assertTrue(hasProperty(infused(SHARP), tag));
        assertFalse(hasProperty(stack, tag));
        assertFalse(hasProperty(stack, SHARP));
        assertTrue(hasProperty(stack, PERFECTLY_GENERIC));
        var seen = new ArrayList<>();
        // Walking the properties visits PERFECTLY_GENERIC alone; SHARP is skipped.
        forEachProperty(stack, seen::add, false);
        assertEquals(List.of(PERFECTLY_GENERIC), seen);
    }

    @Test
    void perfectlyGenericCountsInnateOrDormantWhenAwakened() {
        var generic = new InfusedPropertiesComponent(List.of(PERFECTLY_GENERIC));
        ItemStack innate = infused(SHARP), awakened = infused(SHARP, AWAKENED), asleep = infused(SHARP);
        // As an innate property, PERFECTLY_GENERIC hides SHARP. As a dormant one it hides SHARP
        // only on the item that also has AWAKENED, so the asleep item still shows SHARP.
        innate.set(Components.INNATE_PROPERTIES, generic);
        awakened.set(Components.DORMANT_PROPERTIES, generic);
        asleep.set(Components.DORMANT_PROPERTIES, generic);
        assertFalse(hasProperty(innate, SHARP));
        assertFalse(hasProperty(awakened, SHARP));
        assertTrue(hasProperty(asleep, SHARP));
    }

    @Test
    void rageInducingWearsTheWeaponAndMayEnrage() {
        var player = player();
        var weapon = infused(RAGE_INDUCING);
        // The first float under 0.05 wins the enrage roll, so the attack wears the weapon by 1 and
        // starts RAGE for 600 ticks.
        seed(player.getRandom(), r -> r.nextFloat() < 0.05f);
        RAGE_INDUCING.value().modifyAttackDamage(player, weapon, damage());
        assertEquals(1, weapon.getDamageValue());
        assertEquals(600, player.getEffect(RAGE).getDuration());
        // Ending the effect here keeps a rage from lingering on the shared server.
        player.removeEffect(RAGE);
    }

    @Test
    void rageInducingRollsOnlyForArmourAndNotWhileRaging() {
        var player = player();
        var stack = infused(RAGE_INDUCING);
        seed(player.getRandom(), r -> r.nextFloat() >= 0.05f);
        // A losing roll on a head-slot hit starts nothing.
        RAGE_INDUCING.value().onDamageReceived(player, stack, HEAD, hit(null));
        assertFalse(player.hasEffect(RAGE));

        // A held item draws nothing, so the armour hit after it uses this seed.
        seed(player.getRandom(), r -> r.nextFloat() < 0.05f);
        RAGE_INDUCING.value().onDamageReceived(player, stack, MAINHAND, hit(null));
        assertFalse(player.hasEffect(RAGE));
        // The head hit takes the winning draw seeded before the main-hand call, so RAGE starts
        // now.
        RAGE_INDUCING.value().onDamageReceived(player, stack, HEAD, hit(null));
        var rage = player.getEffect(RAGE);
        assertNotNull(rage);

        seed(player.getRandom(), r -> r.nextFloat() < 0.05f);
        // A winning attack roll while already raging leaves the very same effect instance, so rage
        // is neither restarted nor replaced.
        RAGE_INDUCING.value().modifyAttackDamage(player, stack, damage());
        assertSame(rage, player.getEffect(RAGE));
        player.removeEffect(RAGE);
    }

    @Test
    void sbahjSlipsWeaponsAndEjectsArmour() {
        var player = playerAt(-1500, 0);
        var weapon = infused(SBAHJ);
        weapon.setCount(3);
        // A float under 0.25 makes the weapon slip, and the nextInt(6) draw picks the message; 2
        // gives drop3.
        seed(player.getRandom(), r -> r.nextFloat() < 0.25f && r.nextInt(6) == 2);
        SBAHJ.value().modifyAttackDamage(player, weapon, damage());
        // One item of the three slips out. The stack keeps 2, and a single-item drop with a pickup
        // delay lands in the player's block.
        assertEquals(2, weapon.getCount());
        var drop = dropsAt(player).get(0);
        assertEquals(1, drop.getItem().getCount());
        assertTrue(drop.hasPickUpDelay());
        assertEquals(said("drop3"), Host.messages(player));

        var helmet = infused(SBAHJ);
        var wearer = wearing(HEAD, helmet);
        // A float of 0.65 or more fails the equip roll, and nextInt(4) = 0 picks equip_fail1. The
        // helmet leaves the head slot and drops with a pickup delay.
        seed(wearer.getRandom(), r -> r.nextFloat() >= 0.65f && r.nextInt(4) == 0);
        SBAHJ.value().onEquippedTick(wearer, HEAD, helmet);
        assertTrue(wearer.getItemBySlot(HEAD).isEmpty());
        assertTrue(dropsAt(wearer).get(0).hasPickUpDelay());
        assertEquals(said("equip_fail1"), Host.messages(wearer));
    }

    @Test
    void sbahjRollsOncePerWearingInArmourSlots() {
        var helmet = infused(SBAHJ);
        var player = wearing(HEAD, helmet);
        seed(player.getRandom(), r -> r.nextFloat() >= 0.65f);
        // The main hand is not an armour slot, so there is no roll and the flag stays false even
        // under a failing seed.
        SBAHJ.value().onEquippedTick(player, MAINHAND, helmet);
        assertFalse(SBAHJ_DATA.getData(helmet));

        // The roll sets the flag in the item's property data; while it is set there is no roll.
        seed(player.getRandom(), r -> r.nextFloat() < 0.65f);
        SBAHJ.value().onEquippedTick(player, HEAD, helmet);
        assertTrue(SBAHJ_DATA.getData(helmet));
        seed(player.getRandom(), r -> r.nextFloat() >= 0.65f);
        // With the flag already set, a failing seed changes nothing and the helmet stays on the
        // head.
        SBAHJ.value().onEquippedTick(player, HEAD, helmet);
        assertSame(helmet, player.getItemBySlot(HEAD));

        // An inventory tick whose last argument is false clears the flag, so wearing the helmet
        // again brings a fresh roll.
        SBAHJ.value().onInventoryTick(player, helmet, LEVEL, 39, false);
        assertFalse(SBAHJ_DATA.getData(helmet));
    }

    @Test
    void sbahjTwistsAntigravConveyedAndEdible() {
        var player = player();
        var boots = infused(SBAHJ, ANTIGRAV, CONVEYED);
        player.setDeltaMovement(1, 0, 0);
        // The equip roll keeps the boots; the swerve's draw is near its top.
        seed(player.getRandom(), r -> r.nextFloat() < 0.65f && r.nextFloat() > 0.99f);
        // With ANTIGRAV the tick gives levitation, and with CONVEYED it swerves the eastward
        // motion into about 0.3 along z.
        SBAHJ.value().onEquippedTick(player, FEET, boots);
        assertTrue(player.hasEffect(MobEffects.LEVITATION));
        assertEquals(0.3, player.getDeltaMovement().z, 0.01);
        // After this second tick, liftoff is the one message the player holds.
        SBAHJ.value().onEquippedTick(player, FEET, boots);
        assertEquals(said("liftoff"), Host.messages(player));

        var item = new ItemEntity(LEVEL, 0, 0, 0, boots);
        var arrow = new Projectile(LEVEL) {};
        arrow.setDeltaMovement(0.2, -1, 0);
        // Both as a dropped item and as a projectile's item, the boots set upward motion to 0.1.
        // For the arrow this replaces its fall of -1.
        SBAHJ.value().onEntityItemTick(boots, item);
        SBAHJ.value().onProjectileTick(boots, arrow);
        assertEquals(0.1, item.getDeltaMovement().y);
        assertEquals(0.1, arrow.getDeltaMovement().y);

        // Finishing eating an SBAHJ edible item returns false and sends the edible message.
        assertFalse(SBAHJ.value().onFinishUsingItem(player, LEVEL, infused(SBAHJ, EDIBLE)));
        assertEquals(said("edible"), Host.messages(player));
    }

    private static int color(Holder<Property> property) {
        // The colour is read with an empty stack, so it cannot depend on any stack data.
        return property.value().getColor(ItemStack.EMPTY);
    }

    // Compares at an instant around which the expected colour did not change.
    private static void assertAnimated(IntSupplier expected, Holder<Property> property) {
        int before, color;
        // Reads the expected colour, then the property's colour, then the expected colour again,
        // and repeats until the two expected reads agree.
        do {
            before = expected.getAsInt();
            color = color(property);
        } while (before != expected.getAsInt());
        assertEquals(before, color);
    }

    @Test
    void propertiesGiveTheirColours() {
        // Fixed colours are compared directly.
        assertEquals(0x4BE14E, color(ALCHEMIZING));
        assertEquals(0x000000, color(CAPTCHALOGUING));
        assertEquals(0xB266FF, color(MAGICAL));
        assertEquals(0x20D20B, color(PERFECTLY_GENERIC));
        // Animated colours are checked against the same ColorUtils calls with the same arguments.
        assertAnimated(() -> ColorUtils.sineColorsOverTime(2, 0xE25822, 0), BADASS);
        assertAnimated(() -> ColorUtils.interpolateColorsOverTime(0.6F, 0x8B0000, 0x8D0400, 0x4B1853, 0x631DB4), RAGE_INDUCING);
        assertAnimated(() -> ColorUtils.interpolateColorsAndWait(3.5F, 0xE6032E, new int[] {0x023CFF, 0xFFFC00}), SBAHJ);
    }
}
