package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft's Vex: a flying summon that copies its owner's target, else goes for the
 * nearest player, charges its target and hurts it on contact; with a limited life it wastes away.
 */
public class Vex extends Monster {
    @Nullable
    private Mob f_33980_; // owner
    @Nullable
    private BlockPos boundOrigin;
    private boolean hasLimitedLife;
    private int limitedLifeTicks;
    private int attackCooldown;

    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder m_34040_() { // createAttributes
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 14.0).m_22268_(Attributes.f_22281_, 4.0);
    }

    /**
     * This stub registers only these two goals, unlike Minecraft, where goals copy the owner's
     * target, hunt players, charge and wander. Here tick does the targeting and chargeOrDrift does
     * the moving.
     */
    @Override
    protected void m_8099_() { // registerGoals
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() { // tick
        this.f_19794_ = true;
        super.m_8119_();
        this.f_19794_ = false;
        this.m_20242_(true);
        if (this.m_9236_().f_46443_ || !this.m_6084_()) {
            return;
        }
        if (this.hasLimitedLife && --this.limitedLifeTicks <= 0) {
            this.limitedLifeTicks = 20;
            this.m_6469_(this.m_269291_().m_269064_(), 1.0F);
        }
        if (this.f_33980_ != null && this.f_33980_.m_5448_() != null && this.m_5448_() == null) {
            this.m_6710_(this.f_33980_.m_5448_());
        }
        if (this.m_5448_() == null) {
            Player player = this.m_9236_().m_45930_(this, 16.0);
            if (player != null && !player.m_7500_()) {
                this.m_6710_(player);
            }
        }
        chargeOrDrift();
    }

    /**
     * Every tick this moves straight at the target's eyes at 0.25 per tick, with a 20-tick wait
     * between hits. Minecraft's vex instead charges in random bursts that end on a hit, and
     * otherwise wanders near its origin.
     */
    private void chargeOrDrift() {
        LivingEntity target = this.m_5448_();
        Vec3 goal = target != null && target.m_6084_() ? target.m_146892_()
                : this.boundOrigin != null ? Vec3.m_82512_(this.boundOrigin).m_82520_(0.0, 2.0, 0.0) : null; // hovers above its origin
        if (goal == null) {
            this.m_20256_(Vec3.f_82478_);
            return;
        }
        Vec3 way = goal.m_82546_(this.m_20182_());
        this.m_20256_(way.m_82553_() < 0.25 ? Vec3.f_82478_ : way.m_82541_().m_82490_(0.25));
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        } else if (target != null && this.m_20191_().m_82400_(0.5).m_82381_(target.m_20191_())) {
            this.m_7327_(target);
            this.attackCooldown = 20;
        }
    }

    public void m_33994_(Mob owner) { // setOwner
        this.f_33980_ = owner;
    }

    public void m_34033_(@Nullable BlockPos pos) { // setBoundOrigin
        this.boundOrigin = pos;
    }

    public void m_33987_(int ticks) { // setLimitedLife
        this.hasLimitedLife = true;
        this.limitedLifeTicks = ticks;
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        if (this.boundOrigin != null) {
            tag.m_128405_("BoundX", this.boundOrigin.m_123341_());
            tag.m_128405_("BoundY", this.boundOrigin.m_123342_());
            tag.m_128405_("BoundZ", this.boundOrigin.m_123343_());
        }
        if (this.hasLimitedLife) {
            tag.m_128405_("LifeTicks", this.limitedLifeTicks);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        if (tag.m_128441_("BoundX")) {
            this.boundOrigin = new BlockPos(tag.m_128451_("BoundX"), tag.m_128451_("BoundY"), tag.m_128451_("BoundZ"));
        }
        if (tag.m_128441_("LifeTicks")) {
            this.m_33987_(tag.m_128451_("LifeTicks"));
        }
    }
}
