// Stand-in for Minecraft's CommandSourceStack: who runs a command, and where replies go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final CommandSource source;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Entity entity) {
        this.source = source;
        this.entity = entity;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
    }

    /**
     * Always FEET here; Minecraft returns the stack's own anchor.
     */
    public EntityAnchorArgument.Anchor getAnchor() {
        return EntityAnchorArgument.Anchor.FEET;
    }

    /**
     * Ignores allowLogging; Minecraft may also tell operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        source.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        source.sendSystemMessage(message);
    }
}
