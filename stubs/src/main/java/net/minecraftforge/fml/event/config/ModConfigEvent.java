package net.minecraftforge.fml.event.config;

/** Stand-in for Forge's ModConfigEvent. */
public class ModConfigEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Loading extends ModConfigEvent {
    }
    public static class Reloading extends ModConfigEvent {
    }
}
