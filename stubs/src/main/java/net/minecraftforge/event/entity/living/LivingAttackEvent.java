package net.minecraftforge.event.entity.living;

/** Stand-in for Forge's LivingAttackEvent. */
public class LivingAttackEvent extends LivingEvent {
}
