// Stand-in for Minecraft's GameRules: the boolean rules this mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final String RULE_MOBGRIEFING = "mobGriefing";
    private final Map<String, Boolean> rules = new HashMap<>(Map.of(RULE_MOBGRIEFING, true));

    public boolean getBoolean(String rule) {
        return rules.get(rule);
    }

    public void set(String rule, boolean value) {
        rules.put(rule, value);
    }
}
