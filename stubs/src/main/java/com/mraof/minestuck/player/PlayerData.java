// Stand-in for Minestuck's PlayerData: a player's colour and boondollars.
package com.mraof.minestuck.player;

import com.mraof.minestuck.util.ColorHandler;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.Level;

public class PlayerData {
    private static final Map<PlayerIdentifier, PlayerData> DATA = new HashMap<>();
    private int color = ColorHandler.DEFAULT_COLOR;
    private long boondollars;

    public static PlayerData get(PlayerIdentifier player, Level level) {
        return DATA.computeIfAbsent(player, p -> new PlayerData());
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getBoondollars() {
        return boondollars;
    }

    public void addBoondollars(long amount) {
        boondollars += amount;
    }

    public boolean tryTakeBoondollars(long amount) {
        if (amount > boondollars) return false;
        boondollars -= amount;
        return true;
    }
}
