// Stand-in for Minecraft's ServerPlayer: connection, camera, spawn protection, its two ticks and scoreboard updates.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private Entity camera = this;
    private int spawnInvulnerableTime = 60;
    private boolean isChangingDimension;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile, ClientInformation clientInformation) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public Entity getCamera() {
        return camera;
    }

    public void setCamera(Entity entityToSpectate) {
        camera = entityToSpectate == null ? this : entityToSpectate;
    }

    public boolean isChangingDimension() {
        return isChangingDimension;
    }

    public void lookAt(EntityAnchorArgument.Anchor fromAnchor, Entity entity, EntityAnchorArgument.Anchor toAnchor) {
        lookAt(fromAnchor, toAnchor.apply(entity));
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // In this stub, both checks block every damage source, while in Minecraft ender pearl
        // damage still lands during a dimension change and damage that bypasses invulnerability
        // still lands during spawn protection.
        return !isChangingDimension && spawnInvulnerableTime <= 0 && super.hurt(source, amount);
    }

    // The level's entity tick: spawn protection, and the body follows a live camera.
    @Override
    public void tick() {
        if (spawnInvulnerableTime > 0) spawnInvulnerableTime--;
        // A dead camera stays set in this stub, while Minecraft's server player resets its camera
        // to itself.
        if (camera != this && camera.isAlive()) moveTo(camera.getX(), camera.getY(), camera.getZ(), camera.getYRot(), camera.getXRot());
    }

    // The full tick, run from the connection's tick.
    public void doTick() {
        super.tick();
        updateScoreForCriteria(ObjectiveCriteria.HEALTH, Mth.ceil(getHealth()));
    }

    public void updateScoreForCriteria(ObjectiveCriteria criteria, int score) {
        level().getScoreboard().setScore(criteria, getScoreboardName(), score);
    }

    @Override
    public void sendSystemMessage(Component message) {
        connection.send(new ClientboundSystemChatPacket(message));
    }
}
