// Stand-in for Minestuck's ColorHandler: item and player colours, both defaulting to the same colour.
package com.mraof.minestuck.util;

import com.mraof.minestuck.item.components.MSItemComponents;
import com.mraof.minestuck.player.PlayerData;
import com.mraof.minestuck.player.PlayerIdentifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ColorHandler {
    public static final int DEFAULT_COLOR = 0xA0DCFF;

    public static int getColorFromStack(ItemStack stack) {
        return stack.getOrDefault(MSItemComponents.COLOR, DEFAULT_COLOR);
    }

    public static int getColorForPlayer(PlayerIdentifier player, Level level) {
        return PlayerData.get(player, level).getColor();
    }
}
