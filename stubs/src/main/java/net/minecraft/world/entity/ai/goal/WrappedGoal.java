package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** Stand-in for Minecraft's WrappedGoal: a goal in a GoalSelector with its priority and whether it runs. */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** A running interruptable goal gives way to one with a smaller priority number. */
    public boolean m_26002_(WrappedGoal other) { // canBeReplacedBy
        return this.m_6767_() && other.priority < this.priority;
    }

    @Override
    public boolean m_8036_() {
        return this.goal.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.goal.m_8045_();
    }

    @Override
    public boolean m_6767_() {
        return this.goal.m_6767_();
    }

    @Override
    public void m_8056_() {
        if (!this.running) {
            this.running = true;
            this.goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() {
        if (this.running) {
            this.running = false;
            this.goal.m_8041_();
        }
    }

    @Override
    public void m_8037_() {
        this.goal.m_8037_();
    }

    @Override
    public EnumSet<Flag> m_7684_() {
        return this.goal.m_7684_();
    }

    public boolean m_7620_() { // isRunning
        return this.running;
    }

    public int m_26012_() { // getPriority
        return this.priority;
    }

    public Goal m_26015_() { // getGoal
        return this.goal;
    }
}
