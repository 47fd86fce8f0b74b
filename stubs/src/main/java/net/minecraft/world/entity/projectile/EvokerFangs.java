package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's EvokerFangs: after its warm-up it bites the living entities it touches, then vanishes. */
public class EvokerFangs extends Entity {
    private int warmupDelayTicks;
    private int lifeTicks = 22;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(EntityType.f_20569_, level);
        this.warmupDelayTicks = warmupDelay;
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
        this.m_146922_(yRot * (180.0F / (float) Math.PI));
        this.m_6034_(x, y, z);
    }

    @Nullable
    private LivingEntity owner() {
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level
                && level.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            this.owner = living;
        }
        return this.owner;
    }

    @Override
    public void m_8119_() { // tick
        this.m_6075_(); // fangs never move
        if (this.m_9236_().f_46443_ || --this.warmupDelayTicks >= 0) {
            return;
        }
        if (this.warmupDelayTicks == -8) {
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0.0, 0.2))) {
                bite(target);
            }
        }
        if (--this.lifeTicks < 0) {
            this.m_146870_();
        }
    }

    private void bite(LivingEntity target) {
        LivingEntity owner = this.owner();
        // Allies are judged only by the same team object, and invulnerable targets are still hurt;
        // the game uses the owner's isAlliedTo, skips invulnerable targets and uses plain magic
        // damage when there is no owner.
        if (target.m_6084_() && target != owner && (owner == null || owner.m_5647_() == null || owner.m_5647_() != target.m_5647_())) {
            target.m_6469_(this.m_269291_().m_269104_(this, owner), 6.0F);
        }
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        this.warmupDelayTicks = tag.m_128451_("Warmup");
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
    }
}
