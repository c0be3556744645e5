// Stand-in for Minestuck's IdentifierHandler.
package com.mraof.minestuck.player;

import net.minecraft.world.entity.player.Player;

public class IdentifierHandler {
    public static PlayerIdentifier encode(Player player) {
        return new PlayerIdentifier(player.getUUID());
    }
}
