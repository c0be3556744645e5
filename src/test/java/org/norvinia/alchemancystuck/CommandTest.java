/*
 * Runs /properties on the hosted server as a fresh player and checks the returned count and the
 * replies that Host.messages records. The cases are a listing with a header and one line per
 * property, a card counted by the item it encodes, and the failures for an empty hand, an item
 * without properties and a source that is not a player.
 */
package org.norvinia.alchemancystuck;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mraof.minestuck.item.components.EncodedItemComponent;
import com.mraof.minestuck.item.components.MSItemComponents;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.norvinia.alchemancystuck.alchemy.PropertyGristCosts;
import org.norvinia.alchemancystuck.registry.AddonProperties;

import standin.Host;

class CommandTest {
    private static int run(ServerPlayer player) throws CommandSyntaxException {
        // Calls the dispatcher directly with no leading slash, so the int result and any
        // CommandSyntaxException reach the test.
        return Hosted.SERVER.getCommands().getDispatcher().execute("properties", player.createCommandSourceStack());
    }

    @Test
    void propertiesListsEachPropertyOfTheHeldItemWithItsSurcharge() throws CommandSyntaxException {
        ServerPlayer player = Hosted.player();
        player.setItemSlot(EquipmentSlot.MAINHAND, Hosted.infused(AddonProperties.AIMBOT, AlchemancyProperties.BURNING));

        assertEquals(2, run(player));
        List<Component> replies = Host.messages(player);
        // Two properties give three replies: the header plus one entry each.
        assertEquals(3, replies.size());
        assertEquals("Properties (2):", replies.get(0).getString());
        String cost = PropertyGristCosts.get(AddonProperties.AIMBOT).asTextComponent().getString();
        // Aimbot's line is compared as rendered text, built from the same cost component the
        // command uses.
        assertEquals("- Aimbot: +" + cost + " grist", replies.get(1).getString());
        // BURNING's line is compared as the component itself, with its key and arguments, using
        // the property key the command derives from the registry id.
        assertEquals(Component.translatable("commands.alchemancystuck.properties.entry", Component.translatable("property.alchemancy.burning"),
                PropertyGristCosts.get(AlchemancyProperties.BURNING).asTextComponent()), replies.get(2));
    }

    @Test
    void aCardCountsTheItemItEncodes() throws CommandSyntaxException {
        ServerPlayer player = Hosted.player();
        ItemStack card = new ItemStack(new Item());
        card.set(MSItemComponents.ENCODED_ITEM, new EncodedItemComponent(Hosted.infused(AddonProperties.DISCOUNT)));
        player.setItemSlot(EquipmentSlot.MAINHAND, card);

        assertEquals(1, run(player));
        // Reply 1 is the first entry after the header. The properties belong to the encoded item,
        // not to the card.
        assertTrue(Host.messages(player).get(1).getString().startsWith("- Discount: +"));
    }

    @Test
    void anEmptyHandOrAnItemWithoutPropertiesFails() throws CommandSyntaxException {
        ServerPlayer player = Hosted.player();
        // performPrefixedCommand reports the failure as a message rather than throwing, so the
        // recorded messages are checked.
        Hosted.SERVER.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/properties");
        assertEquals(List.of(Component.translatable("commands.alchemancystuck.properties.empty_hand")), Host.messages(player));

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item()));
        assertEquals(0, run(player));
        assertEquals(List.of(Component.translatable("commands.alchemancystuck.properties.none")), Host.messages(player));

        // A server source is not a player, so getPlayerOrException throws before any item is read.
        assertThrows(CommandSyntaxException.class, () -> Hosted.SERVER.getCommands().getDispatcher()
                .execute("properties", Hosted.SERVER.createCommandSourceStack()));
    }
}
