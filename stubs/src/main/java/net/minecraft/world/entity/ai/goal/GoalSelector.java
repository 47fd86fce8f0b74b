package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's GoalSelector: goals by priority; each tick stops finished goals, starts usable ones whose flags are free, and ticks the running ones. */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void m_25363_(Goal goal) { // removeGoal
        for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
            if (wrapped.m_26015_() == goal) {
                wrapped.m_8041_();
                this.availableGoals.remove(wrapped);
            }
        }
    }

    public Set<WrappedGoal> m_148105_() { // getAvailableGoals
        return this.availableGoals;
    }

    /**
     * This stub cannot disable control flags, unlike Minecraft, where a goal holding a disabled
     * flag is stopped and a goal needing one does not start.
     */
    public void m_25373_() { // tick
        for (WrappedGoal goal : new ArrayList<>(this.availableGoals)) {
            if (goal.m_7620_() && !goal.m_8045_()) {
                goal.m_8041_();
            }
        }
        this.lockedFlags.values().removeIf(goal -> !goal.m_7620_());
        for (WrappedGoal goal : new ArrayList<>(this.availableGoals)) {
            if (!goal.m_7620_() && this.flagsFreeFor(goal) && goal.m_8036_()) {
                for (Goal.Flag flag : goal.m_7684_()) {
                    WrappedGoal old = this.lockedFlags.put(flag, goal);
                    if (old != null && old != goal) {
                        old.m_8041_();
                    }
                }
                goal.m_8056_();
            }
        }
        for (WrappedGoal goal : new ArrayList<>(this.availableGoals)) {
            if (goal.m_7620_()) {
                goal.m_8037_();
            }
        }
    }

    private boolean flagsFreeFor(WrappedGoal goal) {
        for (Goal.Flag flag : goal.m_7684_()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && !holder.m_26002_(goal)) {
                return false;
            }
        }
        return true;
    }
}
