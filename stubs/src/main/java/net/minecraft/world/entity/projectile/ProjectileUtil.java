package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ProjectileUtil: what a moving projectile hits this tick, and mob arrows. */
public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** The nearest entity the projectile's path crosses this tick, else the block it runs into. */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) { // getHitResultOnMoveVector
        Level level = projectile.m_9236_();
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(projectile.m_20184_());
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        AABB area = projectile.m_20191_().m_82369_(projectile.m_20184_()).m_82400_(1.0);
        EntityHitResult entityHit = m_37304_(level, projectile, from, to, area, canHit);
        return entityHit != null ? entityHit : hit;
    }

    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> canHit) { // getEntityHitResult
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level.m_45933_(projectile, area)) {
            if (!canHit.test(entity)) {
                continue;
            }
            Optional<Vec3> at = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && from.m_82557_(at.get()) < best) {
                best = from.m_82557_(at.get());
                nearest = entity;
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }

    /** An arrow shot by a mob, its damage set from the multiplier. */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float damageMultiplier) { // getMobArrow
        // arrowStack is ignored: this always gives a plain Arrow whose damage is exactly twice the
        // multiplier. The game builds the arrow from the stack, adds a random difficulty-scaled
        // amount and applies the shooter's enchantments.
        Arrow arrow = new Arrow(shooter.m_9236_(), shooter);
        arrow.m_36781_(damageMultiplier * 2.0);
        return arrow;
    }
}
