// Stand-in for Minecraft's GoalSelector: runs goals by priority; a running goal locks its flags
// against goals of the same or a lower priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) stop(e);
        for (Entry e : goals) {
            // Any running goal can be displaced here; vanilla keeps one that is not interruptable.
            if (e.running || !e.goal.getFlags().stream().allMatch(f -> !locks.containsKey(f) || locks.get(f).priority > e.priority) || !e.goal.canUse()) continue;
            for (Goal.Flag f : e.goal.getFlags()) if (locks.containsKey(f)) stop(locks.get(f));
            for (Goal.Flag f : e.goal.getFlags()) locks.put(f, e);
            e.running = true;
            e.goal.start();
        }
        for (Entry e : goals) if (e.running) e.goal.tick();
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.stop();
        locks.values().removeIf(held -> held == e);
    }
}
