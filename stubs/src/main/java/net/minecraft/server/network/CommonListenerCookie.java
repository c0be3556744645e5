// Stand-in for Minecraft's CommonListenerCookie.
package net.minecraft.server.network;

import com.mojang.authlib.GameProfile;

public record CommonListenerCookie() {
    public static CommonListenerCookie createInitial(GameProfile gameProfile, boolean transferred) {
        // Both arguments are ignored, while Minecraft's cookie keeps the profile and the transfer
        // flag.
        return new CommonListenerCookie();
    }
}
