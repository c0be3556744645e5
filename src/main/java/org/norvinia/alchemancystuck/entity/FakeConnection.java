package org.norvinia.alchemancystuck.entity;

import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.ProtocolInfo;
import net.minecraft.network.protocol.PacketFlow;

import org.norvinia.alchemancystuck.mixin.ConnectionChannelAccessor;

/**
 * No-op {@link Connection} for a fake server player. It is backed by an empty
 * {@link EmbeddedChannel} set through {@link ConnectionChannelAccessor}, and ignores the
 * read-only, disconnection and protocol setup calls.
 */
public class FakeConnection extends Connection {
    public FakeConnection(PacketFlow receiving) {
        // The channel is set right after the superclass constructor so that code reading the
        // connection's channel finds a non-null, unconnected one.
        super(receiving);
        ((ConnectionChannelAccessor) this).alchemancystuck$setChannel(new EmbeddedChannel());
    }

    /**
     * These overrides leave out the superclass behaviour, so a fake player never changes
     * connection state or protocol.
     */
    @Override
    public void setReadOnly() {
    }

    @Override
    public void handleDisconnection() {
    }

    @Override
    public void setListenerForServerboundHandshake(PacketListener packetListener) {
    }

    @Override
    public <T extends PacketListener> void setupInboundProtocol(ProtocolInfo<T> protocolInfo, T packetListener) {
    }
}
