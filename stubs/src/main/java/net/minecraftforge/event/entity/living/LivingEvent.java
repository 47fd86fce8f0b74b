package net.minecraftforge.event.entity.living;

/** Stand-in for Forge's LivingEvent. */
public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    public static class LivingTickEvent extends LivingEvent {
    }
}
