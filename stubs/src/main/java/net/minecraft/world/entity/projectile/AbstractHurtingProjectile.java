package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's AbstractHurtingProjectile: flies on, speeding up by its power; hitting it sends it where the attacker looks. */
public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_; // xPower
    public double f_36814_; // yPower
    public double f_36815_; // zPower

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() { // tick
        if (this.checkHit() && this.m_213877_()) {
            return;
        }
        super.m_8119_();
        // Drag is always 0.95 here; the game uses 0.8 while the projectile is in water.
        this.m_20256_(this.m_20184_().m_82520_(this.f_36813_, this.f_36814_, this.f_36815_).m_82490_(0.95));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        Entity attacker = source.m_7639_();
        if (attacker == null) {
            return false;
        }
        Vec3 look = attacker.m_20154_();
        this.m_20256_(look);
        this.f_36813_ = look.f_82479_ * 0.1;
        this.f_36814_ = look.f_82480_ * 0.1;
        this.f_36815_ = look.f_82481_ * 0.1;
        this.m_5602_(attacker);
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128347_("powerX", this.f_36813_);
        tag.m_128347_("powerY", this.f_36814_);
        tag.m_128347_("powerZ", this.f_36815_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.f_36813_ = tag.m_128459_("powerX");
        this.f_36814_ = tag.m_128459_("powerY");
        this.f_36815_ = tag.m_128459_("powerZ");
    }
}
