package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Stand-in for Minecraft's LargeFireball: hurts what it hits and explodes there. */
public class LargeFireball extends Fireball {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_6532_(HitResult hit) { // onHit
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (hit instanceof EntityHitResult entityHit) {
            Entity owner = this.m_19749_();
            entityHit.m_82443_().m_6469_(this.m_269291_().m_269453_(this, owner), 6.0F);
        }
        // No fire is set here; the game passes the mob-griefing rule as the explosion's fire flag.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.explosionPower, Level.ExplosionInteraction.MOB);
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128344_("ExplosionPower", (byte) this.explosionPower);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        if (tag.m_128441_("ExplosionPower")) {
            this.explosionPower = tag.m_128445_("ExplosionPower");
        }
    }
}
