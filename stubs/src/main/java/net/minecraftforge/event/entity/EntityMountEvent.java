/*
 * Holds rider, mount and direction; Forge's also keeps the level.
 */
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/** Stand-in for Forge's EntityMountEvent: an entity mounts or dismounts another (cancelable). */
public class EntityMountEvent extends EntityEvent {
    private final Entity mounted;
    private final boolean mounting;

    public EntityMountEvent(Entity rider, Entity mounted, boolean mounting) {
        super(rider);
        this.mounted = mounted;
        this.mounting = mounting;
    }

    public Entity getEntityMounting() {
        return getEntity();
    }

    public Entity getEntityBeingMounted() {
        return mounted;
    }

    public boolean isDismounting() {
        return !mounting;
    }
}
