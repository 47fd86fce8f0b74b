package net.minecraft.world.level;

/** Stand-in for Minecraft's Level. */
public abstract class Level {
    public enum ExplosionInteraction {
    }
}
