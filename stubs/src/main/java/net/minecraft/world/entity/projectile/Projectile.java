package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Projectile: an entity with an owner, shot in a direction, reacting to hits. */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { // setOwner
        this.ownerUUID = owner == null ? null : owner.m_20148_();
        this.cachedOwner = owner;
    }

    @Nullable
    public Entity m_19749_() { // getOwner
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level) {
            this.cachedOwner = level.m_8791_(this.ownerUUID);
            return this.cachedOwner;
        }
        return null;
    }

    /** Aims along (x, y, z) at the given speed, spread by inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(
                this.f_19796_.m_188583_() * 0.0075 * inaccuracy,
                this.f_19796_.m_188583_() * 0.0075 * inaccuracy,
                this.f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        this.m_20256_(motion);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0 / Math.PI));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)) * 180.0 / Math.PI));
    }

    /** Living entities other than the owner can be hit. */
    protected boolean m_5603_(Entity entity) { // canHitEntity
        return entity instanceof LivingEntity && entity.m_6084_() && entity != this.m_19749_();
    }

    protected void m_6532_(HitResult hit) { // onHit
    }

    /** On the server: hands what the projectile meets this tick to onHit; true when it met something. */
    protected boolean checkHit() {
        if (this.m_9236_().f_46443_) return false;
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() == HitResult.Type.MISS) return false;
        this.m_6532_(hit);
        return true;
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            this.cachedOwner = null;
        }
    }
}
