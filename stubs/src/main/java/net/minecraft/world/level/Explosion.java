/*
 * Hurts and pushes entities in reach on the server, then records the sound, particle and explosion
 * in the level's lists.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/**
 * Stand-in for Minecraft's Explosion: hurts and pushes away the entities within twice its radius (those left
 * after Forge's Detonate event), more the nearer they are, and is heard and seen. Blocks are left standing.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final DamageSource damageSource;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final List<Entity> hit = new ArrayList<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource : level.m_269111_().m_269036_(source, source);
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    // explode: on the server only entities are hurt; both sides hear and see it
    public void m_46061_() {
        if (!level.f_46443_) {
            double reach = radius * 2.0;
            Vec3 center = new Vec3(x, y, z);
            AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
            List<Entity> entities = new ArrayList<>(level.m_45933_(source, area));
            MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, entities));
            for (Entity entity : entities) {
                double distance = Math.sqrt(entity.m_20238_(center)) / reach;
                if (distance > 1.0) continue;
                // Minecraft also scales impact by how much of the entity the blast can see, so
                // walls give cover; here nothing shields an entity in reach.
                double impact = 1.0 - distance;
                entity.m_6469_(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
                Vec3 push = new Vec3(entity.m_20185_() - x, entity.m_20186_() + entity.m_20192_() - y, entity.m_20189_() - z).m_82541_().m_82490_(impact);
                entity.m_20256_(entity.m_20184_().m_82549_(push));
                hit.add(entity);
            }
        }
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        level.m_7106_(radius >= 2.0F ? ParticleTypes.f_123812_ : ParticleTypes.f_123813_, x, y, z, 1.0, 0.0, 0.0);
        level.explosions.add(this);
    }

    /** Forge: the entity that exploded (null for none). */
    public Entity getExploder() {
        return source;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "explosion at %.2f %.2f %.2f radius %.2f by %s hit %s", x, y, z, radius,
                source == null ? "none" : source.m_6095_() + " #" + source.m_19879_(), hit.stream().map(e -> "#" + e.m_19879_()).toList());
    }
}
