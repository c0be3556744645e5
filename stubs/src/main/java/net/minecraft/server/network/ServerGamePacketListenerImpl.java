// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's server side of the connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketListener {
    private final Connection connection;

    /**
     * The server and cookie are ignored, while Minecraft's listener keeps the server.
     */
    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player, CommonListenerCookie cookie) {
        this.connection = connection;
        player.connection = this;
    }

    public void send(Packet<?> packet) {
        connection.send(packet);
    }
}
