// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Plain stand-in for Minecraft's goal selector. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new HashSet<>();
    private final EnumSet<Goal.Flag> disabled = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        this.goals.add(new Entry(priority, goal));
        this.goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void disableControlFlag(Goal.Flag flag) {
        this.disabled.add(flag);
    }

    public void enableControlFlag(Goal.Flag flag) {
        this.disabled.remove(flag);
    }

    public void tick() {
        for (Entry entry : this.goals) {
            if (this.running.contains(entry) && (this.isDisabled(entry) || !entry.goal().canContinueToUse())) {
                this.stop(entry);
            }
        }
        for (Entry entry : this.goals) {
            List<Entry> holders = this.running.stream()
                    .filter(other -> !Collections.disjoint(other.goal().getFlags(), entry.goal().getFlags())).toList();
            // A running goal that shares a flag gives way only when its priority number is higher.
            // Minecraft also requires that goal to be interruptible; this stub never checks
            // interruptibility.
            if (!this.running.contains(entry) && !this.isDisabled(entry)
                    && holders.stream().allMatch(other -> other.priority() > entry.priority()) && entry.goal().canUse()) {
                holders.forEach(this::stop);
                this.running.add(entry);
                entry.goal().start();
            }
        }
        this.goals.stream().filter(this.running::contains).forEach(entry -> entry.goal().tick());
    }

    private boolean isDisabled(Entry entry) {
        return !Collections.disjoint(entry.goal().getFlags(), this.disabled);
    }

    private void stop(Entry entry) {
        this.running.remove(entry);
        entry.goal().stop();
    }

    private record Entry(int priority, Goal goal) {
    }
}
