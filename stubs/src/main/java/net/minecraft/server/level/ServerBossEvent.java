package net.minecraft.server.level;

/** Stand-in for Minecraft's ServerBossEvent. */
public class ServerBossEvent {
}
