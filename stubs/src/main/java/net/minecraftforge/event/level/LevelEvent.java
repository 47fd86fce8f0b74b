package net.minecraftforge.event.level;

/** Stand-in for Forge's LevelEvent. */
public class LevelEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Unload extends LevelEvent {
    }
}
