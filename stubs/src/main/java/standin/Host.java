// Stand-in for FML's loading and a dedicated server: loads a mod in FML's order, starts the server,
// and lets players join, each over a connection whose sent packets can be read back.
package standin;

import com.mojang.authlib.GameProfile;
import io.netty.channel.embedded.EmbeddedChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.cibernet.alchemancy.registries.AlchemancyProperties;
import net.minecraft.core.Registry;
import net.minecraft.locale.Language;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private static final Map<ServerPlayer, EmbeddedChannel> CHANNELS = new HashMap<>();
    private static ModContainer container;
    private static MinecraftServer server;

    // Loads the mod once per JVM: construct it, register, create attributes, load its server
    // config with defaults, then start the server, which registers commands.
    public static synchronized MinecraftServer load(String modClass) throws ReflectiveOperationException, java.io.IOException {
        // A later call returns this first server even when it names another mod class, so each JVM
        // hosts one mod.
        if (server != null) return server;
        Class<?> type = Class.forName(modClass);
        container = new ModContainer(type.getAnnotation(Mod.class).value());
        AlchemancyProperties.PROPERTIES.register(MOD_BUS);
        MobEffects.LEVITATION.value();
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, container);
        for (ResourceKey<?> key : List.copyOf(Registry.ALL.keySet())) MOD_BUS.post(new RegisterEvent(key));
        MOD_BUS.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        // Server configs only get their defaults; FML reads them from the world's config file, and
        // other config types are not loaded here.
        for (ModConfig config : container.getConfigs()) if (config.type() == ModConfig.Type.SERVER) config.spec().loadDefaults();
        Language.load(container.getModId());
        server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        return server;
    }

    public static ModContainer container() {
        return container;
    }

    public static ServerPlayer join(String name) {
        return join(new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), name), ClientInformation.createDefault()));
    }

    public static ServerPlayer join(ServerPlayer player) {
        Connection connection = new Connection(PacketFlow.SERVERBOUND);
        CHANNELS.put(player, new EmbeddedChannel(connection));
        server.getPlayerList().placeNewPlayer(connection, player, CommonListenerCookie.createInitial(player.getGameProfile(), false));
        return player;
    }

    // The system messages sent to a player since the last call.
    public static List<Component> messages(ServerPlayer player) {
        List<Component> messages = new ArrayList<>();
        for (Object packet; (packet = CHANNELS.get(player).readOutbound()) != null; )
            if (packet instanceof ClientboundSystemChatPacket chat) messages.add(chat.content());
        return messages;
    }
}
