package net.minecraftforge.event.entity;

/** Stand-in for Forge's EntityLeaveLevelEvent. */
public class EntityLeaveLevelEvent extends EntityEvent {
}
