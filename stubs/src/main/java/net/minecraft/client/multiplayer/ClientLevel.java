package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's ClientLevel. */
public class ClientLevel extends net.minecraft.world.level.Level {
}
