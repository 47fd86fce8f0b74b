package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/** Stand-in for Forge's EntityJoinLevelEvent: an entity is being added to a level (cancelable). */
public class EntityJoinLevelEvent extends EntityEvent {
    public EntityJoinLevelEvent(Entity entity) {
        super(entity);
    }
}
