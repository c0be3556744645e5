/*
 * Game packet listener for a fake server player: the one-argument send is overridden to drop every
 * packet, and all other handling is inherited from ServerGamePacketListenerImpl.
 */
package org.norvinia.alchemancystuck.entity;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Packet listener for a fake player that drops every outgoing packet.
 */
public class RageFakePlayerNetHandler extends ServerGamePacketListenerImpl {
    public RageFakePlayerNetHandler(MinecraftServer server, Connection connection, ServerPlayer player, CommonListenerCookie cookie) {
        super(server, connection, player, cookie);
    }

    /**
     * Empty body, so packets passed here are discarded instead of being handed to the connection.
     */
    @Override
    public void send(Packet<?> packet) {
    }
}
