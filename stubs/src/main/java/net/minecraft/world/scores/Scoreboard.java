// Stand-in for Minecraft's Scoreboard: scores by criteria and holder name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<ObjectiveCriteria, Map<String, Integer>> scores = new HashMap<>();

    public void setScore(ObjectiveCriteria criteria, String holder, int score) {
        scores.computeIfAbsent(criteria, c -> new HashMap<>()).put(holder, score);
    }

    public Integer getScore(ObjectiveCriteria criteria, String holder) {
        return scores.getOrDefault(criteria, Map.of()).get(holder);
    }
}
