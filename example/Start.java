// The start: loads the mod in the stand-in host as FML and a server would, gives a player an item
// infused with two of the mod's properties, runs /properties as that player and prints the reply.
import java.util.List;

import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.norvinia.alchemancystuck.Alchemancystuck;
import org.norvinia.alchemancystuck.registry.AddonProperties;
import standin.Host;

public class Start {
    public static void main(String[] args) throws Exception {
        // Loading comes first: the player, the properties and the /properties command used below
        // all come from the loaded mod.
        MinecraftServer server = Host.load(Alchemancystuck.class.getName());
        ServerPlayer player = Host.join("Dave");
        ItemStack item = new ItemStack(new Item());
        // The item goes in the main hand because /properties reads only that slot.
        player.setItemSlot(EquipmentSlot.MAINHAND, InfusedPropertiesHelper.addProperties(item, List.of(AddonProperties.AIMBOT, AddonProperties.DISCOUNT)));
        System.out.println("> /properties");
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/properties");
        // Three lines are expected: the header with the count 2, then one entry for each of the
        // two properties.
        Host.messages(player).forEach(message -> System.out.println(message.getString()));
    }
}
