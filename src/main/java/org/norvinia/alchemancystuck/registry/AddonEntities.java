/*
 * Registers one living entity type and supplies its default attribute set, which must be handed
 * over through the attribute event before that entity can be created.
 */
package org.norvinia.alchemancystuck.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.norvinia.alchemancystuck.entity.RagePathBrainEntity;

public class AddonEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "alchemancystuck");

    /**
     * The hitbox is 0.6 wide and 1.95 tall in the MISC category, with a client tracking range of
     * zero chunks; the id string given to build repeats "alchemancystuck:rage_path_brain", so it
     * must change together with the registered name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RagePathBrainEntity>> RAGE_PATH_BRAIN =
            ENTITIES.register("rage_path_brain", () ->
                    EntityType.Builder.of(RagePathBrainEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .clientTrackingRange(0)
                            .build(ResourceLocation.fromNamespaceAndPath("alchemancystuck", "rage_path_brain").toString()));

    /**
     * Calling get() here works because this event fires after registries are filled; it needs
     * subscribing on the mod event bus to take effect.
     */
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(RAGE_PATH_BRAIN.get(), RagePathBrainEntity.createAttributes().build());
    }
}
