package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ThrowableProjectile: thrown from its owner's eyes, falls in an arc, reacts to the first hit. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        this.m_5602_(shooter);
    }

    @Override
    public void m_8119_() { // tick
        if (this.checkHit() && this.m_213877_()) {
            return;
        }
        super.m_8119_();
        // Drag is always 0.99 here; the game uses 0.8 in water.
        Vec3 motion = this.m_20184_().m_82490_(0.99);
        this.m_20256_(this.m_20068_() ? motion : motion.m_82520_(0.0, -this.m_7139_(), 0.0));
    }

    protected float m_7139_() { // getGravity
        return 0.03F;
    }
}
