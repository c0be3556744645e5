// Stand-in for Minecraft's ServerLevel: the level of a server, ticking its entities and players.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    // A server tick: every entity's tick, then the full tick of each player who joined.
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) player.doTick();
    }
}
