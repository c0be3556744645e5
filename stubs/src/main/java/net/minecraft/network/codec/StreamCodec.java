// Stand-in for Minecraft's StreamCodec: only named, nothing is sent here.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
