package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's Goal. */
public abstract class Goal {
    public enum Flag {
    }
}
