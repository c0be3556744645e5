// Stand-in for Minecraft's Holder: a registry entry with its tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    class Reference<T> implements Holder<T> {
        protected ResourceLocation id;
        protected T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceLocation id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + id);
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        /**
         * Adds to tags bound before; Minecraft replaces the whole set.
         */
        public void bindTags(Set<TagKey<T>> tags) {
            this.tags.addAll(tags);
        }
    }
}
