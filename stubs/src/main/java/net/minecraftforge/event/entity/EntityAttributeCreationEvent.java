package net.minecraftforge.event.entity;

/** Stand-in for Forge's EntityAttributeCreationEvent. */
public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
}
