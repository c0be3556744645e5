/*
 * Registers a /properties command whose handler reads the executing player's main-hand stack, gets
 * its properties from CardPropertyTransfer and replies with a header and one line per property,
 * showing the grist surcharge from PropertyGristCosts when there is one. The command's result is
 * the number of properties listed. It is 0 when the hand is empty or the stack has no properties,
 * and in those cases a failure message is sent instead.
 */
package org.norvinia.alchemancystuck.command;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mraof.minestuck.api.alchemy.GristSet;

import net.cibernet.alchemancy.properties.Property;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.norvinia.alchemancystuck.alchemy.CardPropertyTransfer;
import org.norvinia.alchemancystuck.alchemy.PropertyGristCosts;

/**
 * /properties lists each property on the item in the player's main hand, counting the item a card
 * encodes or stores, with the grist it adds to alchemy costs.
 */
public class PropertiesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The literal takes no arguments, and the int from listProperties becomes the command's
        // result in the dispatcher.
        dispatcher.register(Commands.literal("properties").executes(context -> listProperties(context.getSource())));
    }

    /**
     * Returns the number of properties listed; a non-player source fails in getPlayerOrException.
     */
    private static int listProperties(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        ItemStack held = player.getMainHandItem();
        if (held.isEmpty()) {
            source.sendFailure(Component.translatable("commands.alchemancystuck.properties.empty_hand"));
            return 0;
        }

        // Besides the held stack's own properties, this list also covers an item a card encodes,
        // as CommandTest's card case shows. An empty list ends in the failure below.
        List<Holder<Property>> properties = CardPropertyTransfer.getExistingProperties(held);
        if (properties.isEmpty()) {
            source.sendFailure(Component.translatable("commands.alchemancystuck.properties.none"));
            return 0;
        }

        // The message is passed as a supplier with false, so it goes only to this source and is
        // not broadcast to operators.
        source.sendSuccess(() -> Component.translatable("commands.alchemancystuck.properties.header", properties.size()), false);
        for (Holder<Property> property : properties) {
            // The key comes from the property's registry id, so alchemancy:burning becomes
            // property.alchemancy.burning.
            Component name = Component.translatable(AlchemancyProperties.getKeyFor(property.value()).toLanguageKey("property"));
            // A null cost means the property has no surcharge, and its line uses entry_no_cost
            // instead of showing a price.
            GristSet cost = PropertyGristCosts.get(property);
            source.sendSuccess(() -> cost != null
                    ? Component.translatable("commands.alchemancystuck.properties.entry", name, cost.asTextComponent())
                    : Component.translatable("commands.alchemancystuck.properties.entry_no_cost", name), false);
        }
        return properties.size();
    }
}
