package net.minecraftforge.event.entity.player;

/** Stand-in for Forge's PlayerEvent. */
public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
