package net.minecraftforge.event.level;

/** Stand-in for Forge's ExplosionEvent. */
public class ExplosionEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Detonate extends ExplosionEvent {
    }
}
