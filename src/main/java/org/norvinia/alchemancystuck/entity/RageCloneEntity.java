package org.norvinia.alchemancystuck.entity;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.world.entity.EquipmentSlot;

import org.jetbrains.annotations.Nullable;
import org.norvinia.alchemancystuck.mixin.ServerPlayerAccessor;
import org.norvinia.alchemancystuck.registry.AddonAttachments;

/**
 * The raging player's stand-in body: a server player named after him, placed where he stands and
 * wearing and holding copies of his equipment. Its connection drops every packet.
 */
public class RageCloneEntity extends ServerPlayer {
    private final UUID ownerUUID;

    public RageCloneEntity(ServerPlayer owner) {
        super(owner.server, owner.serverLevel(),
                new GameProfile(UUID.randomUUID(), owner.getGameProfile().getName()), ClientInformation.createDefault());
        // The owner is kept by UUID, not by reference, so getOwnerPlayer finds his new player
        // object after he logs in again.
        this.ownerUUID = owner.getUUID();
        this.connection = new RageFakePlayerNetHandler(owner.server, new FakeConnection(PacketFlow.SERVERBOUND), this,
                CommonListenerCookie.createInitial(this.getGameProfile(), false));
        this.moveTo(owner.getX(), owner.getY(), owner.getZ(), owner.getYRot(), owner.getXRot());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Copies, so wear on the clone's gear never touches the owner's items.
            this.setItemSlot(slot, owner.getItemBySlot(slot).copy());
        }
        this.setData(AddonAttachments.IS_RAGE_CLONE, true);
        // A new player is protected for a while after spawning; the clone can be hurt at once.
        ((ServerPlayerAccessor) this).alchemancystuck$setSpawnInvulnerableTime(0);
    }

    /**
     * The owner while he is online, else null.
     */
    @Nullable
    public ServerPlayer getOwnerPlayer() {
        // Null while no player with ownerUUID is online.
        return this.server.getPlayerList().getPlayer(this.ownerUUID);
    }
}
