/*
 * Checks the mod's alchemy hooks on Minestuck machines. Each test builds cards, dowels or machine
 * slots holding items with Alchemancy properties infused or stored, runs the machine, and checks
 * the item produced, the properties it carries and its grist cost. Expected costs are not fixed
 * numbers: they come from helpers that price a fresh item in build grist, add PropertyGristCosts
 * surcharges and apply Cruxite's rounding, so they follow the loaded config. All tests share one
 * level and write into static tables such as GristCostRecipe.COSTS and CombinationRecipe.RECIPES,
 * so each test uses new Item instances.
 */
package org.norvinia.alchemancystuck;

import static net.cibernet.alchemancy.registries.AlchemancyProperties.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.norvinia.alchemancystuck.registry.AddonProperties.CRUXITE;
import static org.norvinia.alchemancystuck.registry.AddonProperties.SBAHJ;

import com.mraof.minestuck.api.alchemy.GristAmount;
import com.mraof.minestuck.api.alchemy.GristSet;
import com.mraof.minestuck.api.alchemy.GristType;
import com.mraof.minestuck.api.alchemy.GristTypes;
import com.mraof.minestuck.api.alchemy.MutableGristSet;
import com.mraof.minestuck.api.alchemy.recipe.GristCostRecipe;
import com.mraof.minestuck.api.alchemy.recipe.combination.CombinationRecipe;
import com.mraof.minestuck.blockentity.machine.AlchemiterBlockEntity;
import com.mraof.minestuck.blockentity.machine.GristWidgetBlockEntity;
import com.mraof.minestuck.blockentity.machine.MachineProcessBlockEntity;
import com.mraof.minestuck.blockentity.machine.MiniAlchemiterBlockEntity;
import com.mraof.minestuck.blockentity.machine.MiniPunchDesignixBlockEntity;
import com.mraof.minestuck.blockentity.machine.MiniTotemLatheBlockEntity;
import com.mraof.minestuck.blockentity.machine.PunchDesignixBlockEntity;
import com.mraof.minestuck.blockentity.machine.TotemLatheBlockEntity;
import com.mraof.minestuck.client.gui.MiniAlchemiterScreen;
import com.mraof.minestuck.item.components.CardStoredItemComponent;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.cibernet.alchemancy.crafting.ForgeRecipeGrid;
import net.cibernet.alchemancy.item.components.InfusedPropertiesComponent;
import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyItems;
import net.cibernet.alchemancy.registries.AlchemancyTags;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;
import org.norvinia.alchemancystuck.alchemy.PropertyGristCosts;
import org.norvinia.alchemancystuck.mixin.MachineProcessBlockEntityAccessor;

class AlchemyTest {
    // Loads the mod first: the properties and the config are bound then.
    private static final ServerLevel LEVEL = Hosted.level();

    /**
     * Gives a brand-new Item a base cost of the given build grist, so each call prices only its
     * own item.
     */
    private static ItemStack priced(long build) {
        ItemStack stack = new ItemStack(new Item());
        GristCostRecipe.COSTS.put(stack.getItem(), build(build));
        return stack;
    }

    private static MutableGristSet build(long amount) {
        return MutableGristSet.newDefault().add(GristTypes.BUILD, amount);
    }

    /**
     * Returns a mutable form of the configured surcharge so tests can add or scale it. It expects
     * the property to have a cost.
     */
    private static MutableGristSet surcharge(Holder<Property> property) {
        return PropertyGristCosts.get(property).mutableCopy();
    }

    /**
     * Turns a grist set into a type-to-amount map so results compare by content. A null set stays
     * null, which represents no cost.
     */
    private static Map<GristType, Long> m(GristSet set) {
        return set == null ? null : set.asAmounts().stream().collect(Collectors.toMap(GristAmount::type, GristAmount::amount));
    }

    // Every amount ceil(x * 0.65), in whole numbers.
    private static Map<GristType, Long> cruxite(GristSet set) {
        // (a * 65 + 99) / 100 is the integer ceiling of a * 0.65 for non-negative amounts: 10
        // gives 749 / 100 = 7, 5 gives 424 / 100 = 4, and 9 gives 684 / 100 = 6.
        return set.asAmounts().stream().collect(Collectors.toMap(GristAmount::type, a -> (a.amount() * 65 + 99) / 100));
    }

    /**
     * Makes a card that encodes the given stack, or encodes nothing when it is null, with the
     * given properties stored on the card itself.
     */
    @SafeVarargs
    private static ItemStack card(ItemStack encoded, Holder<Property>... stored) {
        ItemStack card = new ItemStack(new Item());
        if (encoded != null) card.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(encoded));
        return InfusedPropertiesHelper.storeProperties(card, List.of(stored));
    }

    private static Item encoded(ItemStack card) {
        // Reads back the item a card encodes. A card without ENCODED_ITEM makes get return null,
        // so stack() throws.
        return card.get(MSItemComponents.ENCODED_ITEM).stack().getItem();
    }

    private static List<Holder<Property>> stored(ItemStack stack) {
        return InfusedPropertiesHelper.getStoredProperties(stack);
    }

    /**
     * Makes an alchemiter on the shared level with the card as its dowel; the tests read getOutput
     * and getGristCost from it.
     */
    private static AlchemiterBlockEntity alchemiter(ItemStack dowel) {
        AlchemiterBlockEntity alchemiter = new AlchemiterBlockEntity();
        alchemiter.setLevel(LEVEL);
        alchemiter.setDowel(dowel);
        return alchemiter;
    }

    private static ItemStackHandler slots(MachineProcessBlockEntity machine, ItemStack... stacks) {
        machine.setLevel(LEVEL);
        // The accessor mixin exposes the machine's item handler, so stacks[i] goes straight into
        // slot i without any menu.
        ItemStackHandler handler = ((MachineProcessBlockEntityAccessor) machine).alchemancystuck$getItemHandler();
        for (int i = 0; i < stacks.length; i++) handler.setStackInSlot(i, stacks[i]);
        return handler;
    }

    @Test
    void alchemiterOutputCarriesDowelPropertiesAndCostAddsTheirSurcharge() {
        ItemStack sword = priced(10);
        AlchemiterBlockEntity alchemiter = alchemiter(card(sword, BURNING));
        ItemStack output = alchemiter.getOutput();
        // The output is the encoded item itself, not the card.
        assertSame(sword.getItem(), output.getItem());
        assertEquals(List.of(BURNING), InfusedPropertiesHelper.getInfusedProperties(output));
        // At a quantity of 2, the base 10 build doubles to 20 and BURNING's surcharge doubles as
        // well, so the surcharge is paid per item made.
        assertEquals(m(build(20).add(surcharge(BURNING).scale(2))), m(alchemiter.getGristCost(2)));
    }

    @Test
    void costAddsSurchargeThenCruxiteThenSbahjAndKeepsNoCost() {
        // 10 build, 5 sulfur, 9 tar: 7 + 4 + 6 = 17 artifact, where folding before Cruxite gives 16.
        Map<GristType, Long> reduced = cruxite(build(10).add(surcharge(BURNING)));
        // CRUXITE stored on the card rounds each surcharged amount up to 65 percent, one grist
        // type at a time.
        assertEquals(reduced, m(alchemiter(card(priced(10), BURNING, CRUXITE)).getGristCost(1)));
        long total = reduced.values().stream().mapToLong(Long::longValue).sum();
        // With SBAHJ added, the whole Cruxite-reduced cost becomes one artifact amount equal to
        // its sum, 17 with the numbers in the comment above.
        assertEquals(Map.of(GristTypes.ARTIFACT.get(), total), m(alchemiter(card(priced(10), BURNING, CRUXITE, SBAHJ)).getGristCost(1)));
        // An item with no registered base cost stays without a cost, even though its card stores
        // properties.
        assertNull(alchemiter(card(new ItemStack(new Item()), BURNING, CRUXITE)).getGristCost(1));
    }

    @Test
    void propertyGristCostsOffDropsSurchargeButKeepsCruxiteAndSbahj() {
        // Switches off gameplay.propertyGristCosts in the first config spec registered with the
        // host container. The finally block switches it back on so later tests see surcharges
        // again.
        var value = (ModConfigSpec.BooleanValue) standin.Host.container().getConfigs().get(0).spec().getValues().get("gameplay.propertyGristCosts");
        value.set(false);
        try {
            // With surcharges off, the cost is only the base times the quantity: 10 x 2 = 20
            // build.
            assertEquals(m(build(20)), m(alchemiter(card(priced(10), BURNING)).getGristCost(2)));
            // CRUXITE and SBAHJ still apply to the plain base: ceil(20 x 0.65) = 13, folded into
            // 13 artifact.
            assertEquals(Map.of(GristTypes.ARTIFACT.get(), 13L), m(alchemiter(card(priced(10), BURNING, CRUXITE, SBAHJ)).getGristCost(2)));
        } finally {
            value.set(true);
        }
    }

    @Test
    void dormantPropertiesCarryOnlyWhenTheDryRunAcceptsThem() {
        // A property whose dry-run hook refuses, so it must not move from the dormant list onto
        // the output.
        Holder<Property> declining = new Holder.Reference<>(null, new Property() {
            @Override
            public boolean onInfusedByDormantProperty(ItemStack stack, ItemStack source, ForgeRecipeGrid grid, List<Holder<Property>> toAdd, boolean consume) {
                return false;
            }
        });
        var dormant = new InfusedPropertiesComponent(List.of(WET, declining));
        ItemStack sword = new ItemStack(new Item());
        sword.set(AlchemancyItems.Components.DORMANT_PROPERTIES, dormant);
        // The card's stored BURNING comes first, followed by the accepted dormant WET; the
        // declining holder is left out.
        assertEquals(List.of(BURNING, WET), InfusedPropertiesHelper.getInfusedProperties(alchemiter(card(sword, BURNING)).getOutput()));

        ItemStack remover = new ItemStack(new Item());
        // Tagging the item with REMOVES_INFUSIONS stops all of its dormant properties from
        // carrying over, so only the card's BURNING remains.
        remover.getItem().builtInRegistryHolder().bindTags(Set.of(AlchemancyTags.Items.REMOVES_INFUSIONS));
        remover.set(AlchemancyItems.Components.DORMANT_PROPERTIES, dormant);
        assertEquals(List.of(BURNING), InfusedPropertiesHelper.getInfusedProperties(alchemiter(card(remover, BURNING)).getOutput()));
    }

    @Test
    void miniAlchemiterCarriesCardPropertiesChargesAdjustedCostAndShowsIt() {
        MiniAlchemiterBlockEntity mini = new MiniAlchemiterBlockEntity();
        // The card goes in slot 0, and the test later reads the alchemised result from slot 1.
        ItemStackHandler slots = slots(mini, card(priced(10), BURNING, CRUXITE));
        Map<GristType, Long> adjusted = cruxite(build(10).add(surcharge(BURNING)));
        // Less build than the base cost of 10: only the adjusted cost is affordable.
        adjusted.forEach(mini.ownerGrist::add);
        // contentsValid has to pass even though the owner holds less build than the unadjusted
        // base of 10.
        assertTrue(mini.contentsValid());
        mini.processContents();
        // An empty ownerGrist afterwards shows that exactly the adjusted amount was charged.
        assertTrue(mini.ownerGrist.isEmpty());
        assertEquals(List.of(BURNING, CRUXITE), InfusedPropertiesHelper.getInfusedProperties(slots.getStackInSlot(1)));

        // The menu's only slot is slot 0 of the same handler, so shownCost must come from the card
        // in that slot.
        MiniAlchemiterScreen screen = new MiniAlchemiterScreen(new AbstractContainerMenu(new Slot(slots, 0)), LEVEL);
        screen.renderLabels();
        assertEquals(adjusted, m(screen.shownCost));
    }

    @Test
    void gristWidgetAdjustsTheStoredItemsCostAndKeepsNoCost() {
        ItemStack card = new ItemStack(new Item());
        // Here BURNING and CRUXITE are infused on the stored item itself rather than stored on the
        // card, and the widget still applies the surcharge and the rounding.
        card.set(MSItemComponents.CARD_STORED_ITEM, new CardStoredItemComponent(InfusedPropertiesHelper.addProperties(priced(10), List.of(BURNING, CRUXITE))));
        assertEquals(cruxite(build(10).add(surcharge(BURNING))), m(GristWidgetBlockEntity.getGristWidgetResult(card, LEVEL)));
        card.set(MSItemComponents.CARD_STORED_ITEM, new CardStoredItemComponent(Hosted.infused(BURNING)));
        // Properties alone produce no widget result, so null is expected.
        assertNull(GristWidgetBlockEntity.getGristWidgetResult(card, LEVEL));
    }

    @Test
    void punchDesignixPunchesEncodedItemAndNewCardTakesPreviousProperties() {
        ItemStack sword = Hosted.infused(WET, BURNING);
        PunchDesignixBlockEntity designix = new PunchDesignixBlockEntity();
        designix.setLevel(LEVEL);
        // The card encodes a sword carrying WET and BURNING and stores three properties of its
        // own.
        designix.setCard(card(sword, FROSTED, STURDY, RUSTY));
        ItemStack held = new ItemStack(new Item());
        // The main-hand card stores a plain item with no properties.
        held.set(MSItemComponents.CARD_STORED_ITEM, new CardStoredItemComponent(new ItemStack(new Item())));
        ServerPlayer player = Hosted.player();
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        designix.punchCard(player);
        // The punched card keeps encoding the sword.
        assertSame(sword.getItem(), encoded(designix.getCard()));
        // Truncated to the card's 4 slots
        assertEquals(List.of(FROSTED, STURDY, RUSTY, WET), stored(designix.getCard()));
    }

    @Test
    void repeatedPropertiesTakeOneSlotAndOneSurcharge() {
        PunchDesignixBlockEntity designix = new PunchDesignixBlockEntity();
        designix.setLevel(LEVEL);
        designix.setCard(card(Hosted.infused(EDIBLE, SHARP), HEARTY));
        ItemStack held = new ItemStack(new Item());
        held.set(MSItemComponents.CARD_STORED_ITEM, new CardStoredItemComponent(new ItemStack(new Item())));
        ServerPlayer player = Hosted.player();
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        designix.punchCard(player);
        // A second punch must not add the same properties again, so HEARTY, EDIBLE and SHARP each
        // appear once.
        designix.punchCard(player);
        assertEquals(List.of(HEARTY, EDIBLE, SHARP), stored(designix.getCard()));

        TotemLatheBlockEntity lathe = new TotemLatheBlockEntity();
        lathe.setLevel(LEVEL);
        // Card 1's item has HELLBENT infused and the card stores HELLBENT too, but the dowel lists
        // it once, before BOUNCY and card 2's SWIFT.
        lathe.setCards(card(Hosted.infused(HELLBENT, BOUNCY), HELLBENT), card(new ItemStack(new Item()), SWIFT));
        lathe.getDowelBlock().setStack(new ItemStack(new Item()));
        lathe.processContents();
        assertEquals(List.of(HELLBENT, BOUNCY, SWIFT), stored(lathe.getDowelBlock().getStack()));

        ItemStack sword = InfusedPropertiesHelper.addProperties(priced(10), List.of(BURNING));
        // The sword already has BURNING and the card stores it again, yet the cost counts it once:
        // 10 build plus one BURNING surcharge.
        assertEquals(m(build(10).add(surcharge(BURNING))), m(alchemiter(card(sword, BURNING)).getGristCost(1)));
    }

    @Test
    void miniPunchDesignixFallsBackToFirstInputAndResultTakesItsProperties() {
        ItemStack input = Hosted.infused(WET);
        MiniPunchDesignixBlockEntity mini = new MiniPunchDesignixBlockEntity();
        // The card in slot 1 encodes nothing, so the result in slot 2 encodes the first input's
        // item and stores that item's WET instead of the card's FROSTED.
        ItemStackHandler slots = slots(mini, input, card(null, FROSTED));
        mini.processContents();
        assertSame(input.getItem(), encoded(slots.getStackInSlot(2)));
        assertEquals(List.of(WET), stored(slots.getStackInSlot(2)));
    }

    @Test
    void totemLatheCarvesCard1ItemWithHalfTheSlotsForEachCard() {
        ItemStack sword = new ItemStack(new Item());
        TotemLatheBlockEntity lathe = new TotemLatheBlockEntity();
        lathe.setLevel(LEVEL);
        // Card 1 stores three properties and card 2 one; with 2 of the 4 slots each, card 1 keeps
        // BURNING and WET and drops FROSTED.
        lathe.setCards(card(sword, BURNING, WET, FROSTED), card(new ItemStack(new Item()), STURDY));
        lathe.getDowelBlock().setStack(new ItemStack(new Item()));
        lathe.processContents();
        ItemStack dowel = lathe.getDowelBlock().getStack();
        assertSame(sword.getItem(), encoded(dowel));
        assertEquals(List.of(BURNING, WET, STURDY), stored(dowel));
    }

    @Test
    void totemLatheKeepsRecipeResultSkipsDuplicatesAndGivesALoneCardAllSlots() {
        ItemStack a = new ItemStack(new Item()), b = new ItemStack(new Item()), made = new ItemStack(new Item());
        // The recipe that combines a and b is registered only for this test and removed in
        // finally, because RECIPES is shared static state.
        CombinationRecipe recipe = new CombinationRecipe(a.getItem(), b.getItem(), made);
        CombinationRecipe.RECIPES.add(recipe);
        TotemLatheBlockEntity lathe = new TotemLatheBlockEntity();
        lathe.setLevel(LEVEL);
        lathe.getDowelBlock().setStack(new ItemStack(new Item()));
        try {
            lathe.setCards(card(a, BURNING, WET), card(b, BURNING, FROSTED));
            lathe.processContents();
        } finally {
            CombinationRecipe.RECIPES.remove(recipe);
        }
        ItemStack dowel = lathe.getDowelBlock().getStack();
        assertSame(made.getItem(), encoded(dowel));
        // BURNING is on both cards but appears once, so card 2's FROSTED takes the freed slot.
        assertEquals(List.of(BURNING, WET, FROSTED), stored(dowel));

        // Card 1 encodes nothing: a blank, and with card 2 empty card 1 fills all 4 slots.
        lathe.getDowelBlock().setStack(new ItemStack(new Item()));
        // Card 1 stores five properties, so RUSTY, the fifth, is the one cut.
        lathe.setCards(card(null, BURNING, WET, FROSTED, STURDY, RUSTY), ItemStack.EMPTY);
        lathe.processContents();
        dowel = lathe.getDowelBlock().getStack();
        // A card that encodes nothing gives a dowel encoding GENERIC_OBJECT.
        assertSame(EncodedItemComponent.GENERIC_OBJECT, encoded(dowel));
        assertEquals(List.of(BURNING, WET, FROSTED, STURDY), stored(dowel));
    }

    @Test
    void miniTotemLatheCarvesSlot0ItemWithHalfTheSlotsForEachCard() {
        ItemStack sword = new ItemStack(new Item());
        MiniTotemLatheBlockEntity mini = new MiniTotemLatheBlockEntity();
        // Slot 0 holds card 1, slot 1 holds card 2, which encodes nothing, and slot 2 holds the
        // dowel; the carved result appears in slot 3.
        ItemStackHandler slots = slots(mini, card(sword, BURNING, WET, FROSTED), card(null, STURDY), new ItemStack(new Item()));
        mini.processContents();
        assertSame(sword.getItem(), encoded(slots.getStackInSlot(3)));
        assertEquals(List.of(BURNING, WET, STURDY), stored(slots.getStackInSlot(3)));
    }
}
