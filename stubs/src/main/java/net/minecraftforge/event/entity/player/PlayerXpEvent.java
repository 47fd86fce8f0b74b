package net.minecraftforge.event.entity.player;

/** Stand-in for Forge's PlayerXpEvent. */
public class PlayerXpEvent extends PlayerEvent {
    public static class XpChange extends PlayerXpEvent {
    }
}
