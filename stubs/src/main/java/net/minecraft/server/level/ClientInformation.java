// Stand-in for Minecraft's ClientInformation: a client's settings, not used here.
package net.minecraft.server.level;

/**
 * Holds no settings; Minecraft's record carries language, view distance and more.
 */
public record ClientInformation() {
    public static ClientInformation createDefault() {
        return new ClientInformation();
    }
}
