package net.minecraft.world.entity.raid;

/** Stand-in for Minecraft's Raid. */
public class Raid {
    public enum RaiderType {
    }
}
