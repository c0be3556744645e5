// Stand-in for Minecraft's Component: a literal text or a translation key with its arguments.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.locale.Language;

public record Component(String key, List<Object> args, boolean literal) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, List.of(args), false);
    }

    public static Component literal(String text) {
        return new Component(text, List.of(), true);
    }

    public String getString() {
        if (literal) return key;
        Object[] shown = args.stream().map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Language.get(key), shown);
    }
}
