package net.minecraftforge.event.entity;

/** Stand-in for Forge's EntityJoinLevelEvent. */
public class EntityJoinLevelEvent extends EntityEvent {
}
