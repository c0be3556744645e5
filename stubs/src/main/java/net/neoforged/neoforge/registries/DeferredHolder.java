// Stand-in for NeoForge's DeferredHolder: a holder whose value is bound at registration.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> extends Holder.Reference<R> implements Supplier<T> {
    public DeferredHolder(ResourceLocation id) {
        super(id, null);
    }

    public ResourceLocation getId() {
        return id;
    }

    void bind(R value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }
}
