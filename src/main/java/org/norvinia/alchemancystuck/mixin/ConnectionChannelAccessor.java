/*
 * Mixin accessor that lets FakeConnection install its own Netty channel into a Connection's
 * channel field.
 */
package org.norvinia.alchemancystuck.mixin;

import io.netty.channel.Channel;

import net.minecraft.network.Connection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Connection.class)
public interface ConnectionChannelAccessor {
    @Accessor("channel")
    void alchemancystuck$setChannel(Channel channel);
}
