package net.minecraftforge.event;

/** Stand-in for Forge's TickEvent. */
public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Phase {
    }
    public static class ClientTickEvent extends TickEvent {
    }
    public static class PlayerTickEvent extends TickEvent {
    }
}
