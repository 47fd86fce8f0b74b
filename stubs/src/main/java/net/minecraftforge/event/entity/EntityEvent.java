package net.minecraftforge.event.entity;

/** Stand-in for Forge's EntityEvent. */
public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
