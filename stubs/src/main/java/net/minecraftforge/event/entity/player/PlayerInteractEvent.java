package net.minecraftforge.event.entity.player;

/** Stand-in for Forge's PlayerInteractEvent. */
public class PlayerInteractEvent extends PlayerEvent {
    public static class LeftClickBlock extends PlayerInteractEvent {
    }
    public static class LeftClickEmpty extends PlayerInteractEvent {
    }
}
