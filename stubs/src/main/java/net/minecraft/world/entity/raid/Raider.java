package net.minecraft.world.entity.raid;

/** Stand-in for Minecraft's Raider. */
public abstract class Raider extends net.minecraft.world.entity.monster.Monster {
    public class RaiderCelebration extends net.minecraft.world.entity.ai.goal.Goal {
    }
}
