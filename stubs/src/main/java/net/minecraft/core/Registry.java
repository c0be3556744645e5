// Stand-in for Minecraft's registries: ids to holders, kept for every registry key.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    /**
     * A repeated id silently replaces the earlier holder here; Minecraft's registries reject a
     * duplicate key.
     */
    public static <T> Holder.Reference<T> register(Registry<T> registry, ResourceLocation id, Holder.Reference<T> holder) {
        registry.byId.put(id, holder);
        registry.keys.put(holder.value(), id);
        return holder;
    }

    public Stream<Holder.Reference<T>> holders() {
        return byId.values().stream();
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }
}
