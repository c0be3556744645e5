// Stand-in for Minecraft's Connection: a Netty handler whose channel carries the packets sent.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;

public class Connection extends SimpleChannelInboundHandler<Packet<?>> {
    private Channel channel;

    public Connection(PacketFlow receiving) {
    }

    @Override
    public void channelActive(ChannelHandlerContext context) {
        channel = context.channel();
    }

    // Nothing is read from clients here.
    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet<?> packet) {
    }

    public void send(Packet<?> packet) {
        channel.writeAndFlush(packet);
    }

    public void setReadOnly() {
        channel.config().setAutoRead(false);
    }

    public void handleDisconnection() {
        channel.close();
    }

    /**
     * This and setupInboundProtocol do nothing here; Minecraft uses them to install the listener
     * that handles incoming packets.
     */
    public void setListenerForServerboundHandshake(PacketListener packetListener) {
    }

    public <T extends PacketListener> void setupInboundProtocol(ProtocolInfo<T> protocolInfo, T packetListener) {
    }
}
