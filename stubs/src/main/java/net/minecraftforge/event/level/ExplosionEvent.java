package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's ExplosionEvent: an explosion in a level. */
public class ExplosionEvent extends Event {
    private final Explosion explosion;

    public ExplosionEvent(Explosion explosion) {
        this.explosion = explosion;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    /** The explosion is about to hit; listeners may remove entities from the list it will hurt. */
    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entities;

        public Detonate(Explosion explosion, List<Entity> entities) {
            super(explosion);
            this.entities = entities;
        }

        public List<Entity> getAffectedEntities() {
            return entities;
        }
    }
}
