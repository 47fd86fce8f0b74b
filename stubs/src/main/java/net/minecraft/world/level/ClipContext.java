package net.minecraft.world.level;

/** Stand-in for Minecraft's ClipContext. */
public class ClipContext {
    public enum Block {
    }
    public enum Fluid {
    }
}
