package net.minecraftforge.event.entity.living;

/** Stand-in for Forge's LivingHurtEvent. */
public class LivingHurtEvent extends LivingEvent {
}
