package net.minecraftforge.event.entity;

/** Stand-in for Forge's EntityMountEvent. */
public class EntityMountEvent extends EntityEvent {
}
