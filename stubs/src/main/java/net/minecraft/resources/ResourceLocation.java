// Stand-in for Minecraft's ResourceLocation: a namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * Unlike Minecraft, this doesn't reject invalid namespace or path characters.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public String toLanguageKey(String prefix) {
        return prefix + "." + getNamespace + "." + getPath;
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
