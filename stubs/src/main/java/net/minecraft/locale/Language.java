// Stand-in for Minecraft's Language: the en_us texts of each loaded namespace.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void load(String namespace) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            // Unlike Minecraft, this doesn't decode full JSON escapes or turn %d and %f into %s.
            Matcher m = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) TEXTS.put(m.group(1), m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"));
        }
    }

    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
