package net.minecraft.server.level;

/** Stand-in for Minecraft's TicketType. */
public class TicketType<T> {
}
