package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's AbstractArrow: flies by its motion, hurts what it hits, sticks in blocks. */
public abstract class AbstractArrow extends Projectile {
    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public Pickup f_36705_ = Pickup.DISALLOWED; // pickup
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        this.m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    public void m_36781_(double damage) { // setBaseDamage
        this.baseDamage = damage;
    }

    public boolean m_36797_() { // isNoPhysics
        return this.f_19794_;
    }

    /** Without physics it flies through everything; otherwise it checks its path, moves, then drags and falls. */
    @Override
    public void m_8119_() { // tick
        if (this.inGround && !this.f_19794_) {
            if (!this.m_9236_().f_46443_ && ++this.life >= 1200) {
                this.m_146870_();
            }
            return;
        }
        this.inGround = false;
        if (!this.f_19794_ && this.checkHit() && (this.m_213877_() || this.inGround)) {
            return;
        }
        super.m_8119_();
        Vec3 motion = this.m_20184_().m_82490_(0.99);
        this.m_20256_(this.m_20068_() ? motion : motion.m_82520_(0.0, -0.05, 0.0));
    }

    @Override
    protected void m_6532_(HitResult hit) { // onHit
        if (hit instanceof EntityHitResult entityHit) {
            Entity owner = this.m_19749_();
            int damage = Mth.m_14165_(Math.max(this.m_20184_().m_82553_() * this.baseDamage, 0.0));
            entityHit.m_82443_().m_6469_(this.m_269291_().m_269418_(this, owner != null ? owner : this), damage);
            // Every entity hit discards the arrow here, with no crits, knockback or fire; in the
            // game, an arrow whose hurt call fails bounces back instead.
            this.m_146870_();
        } else {
            Vec3 at = hit.m_82450_();
            this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            this.m_20256_(Vec3.f_82478_);
            this.inGround = true;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128379_("inGround", this.inGround);
        tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
        tag.m_128347_("damage", this.baseDamage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.inGround = tag.m_128471_("inGround");
        // An out-of-range byte throws here; the game's Pickup.byOrdinal falls back to DISALLOWED.
        this.f_36705_ = Pickup.values()[tag.m_128445_("pickup")];
        this.baseDamage = tag.m_128459_("damage");
    }
}
