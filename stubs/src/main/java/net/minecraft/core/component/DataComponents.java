// Stand-in for Minecraft's DataComponents: the vanilla item data this mod's jobs touch.
package net.minecraft.core.component;

public class DataComponents {
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>();
}
