package net.minecraftforge.event.entity.living;

/** Stand-in for Forge's LivingChangeTargetEvent. */
public class LivingChangeTargetEvent extends LivingEvent {
}
