// Stand-in for NeoForge's AttachmentType: data kept on an entity, with its default.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;

public class AttachmentType<T> {
    private final Supplier<T> defaultValue;

    private AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return defaultValue.get();
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        // There are no clients here to sync to.
        public Builder<T> sync(StreamCodec<?, T> codec) {
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue);
        }
    }
}
