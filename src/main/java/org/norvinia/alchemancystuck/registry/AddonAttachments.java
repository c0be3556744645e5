/*
 * Declares a deferred register for data attachment types holding one boolean flag; its entries
 * resolve only once that register is added to the mod event bus.
 */
package org.norvinia.alchemancystuck.registry;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AddonAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "alchemancystuck");

    /**
     * Reads as false wherever never set, and the BOOL stream codec lets its value be synced to
     * clients.
     */
    public static final Supplier<AttachmentType<Boolean>> IS_RAGE_CLONE = ATTACHMENT_TYPES.register(
            "is_rage_clone",
            () -> AttachmentType.builder(() -> false)
                    .sync(ByteBufCodecs.BOOL)
                    .build()
    );
}
