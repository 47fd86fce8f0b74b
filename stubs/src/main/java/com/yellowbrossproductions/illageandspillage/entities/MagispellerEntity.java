package com.yellowbrossproductions.illageandspillage.entities;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiArrowEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;
import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;
import com.yellowbrossproductions.illageandspillage.packet.PacketHandler;
import com.yellowbrossproductions.illageandspillage.packet.ParticlePacket;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for the add-on's MagispellerEntity: the spell-casting illager boss. Once active it picks
 * a ready attack against its target and plays it out tick by tick (type and ticks are synced), after
 * which that attack cools down. On death it lingers, drops a totem and vanishes.
 */
public class MagispellerEntity extends AbstractIllager {
    private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(MagispellerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(MagispellerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SHOW_ARMS = SynchedEntityData.m_135353_(MagispellerEntity.class, EntityDataSerializers.f_135035_);

    // attack types (0: none); lifesteal 2, potions 6, crashager 8 and dispenser 9 are not played here
    private static final int FIREBALL = 1;
    private static final int FAKERS = 3;
    private static final int VEXES = 4;
    private static final int FANGRUN = 5;
    private static final int CROSSBOWSPIN = 7;
    private static final int HEAL = 10;
    private static final int KABOOMER = 11;
    private static final int[] ATTACKS = {FIREBALL, FAKERS, VEXES, FANGRUN, CROSSBOWSPIN, HEAL, KABOOMER};
    private static final int COOLDOWN = 200;

    private boolean customDeath;
    private int customDeathTime;
    private int fireballCooldown;
    private int lifestealCooldown;
    private int fakersCooldown;
    private int vexesCooldown;
    private int fangrunCooldown;
    private int throwPotionsCooldown;
    private int crossbowSpinCooldown;
    private int crashagerCooldown;
    private int dispenserCooldown;
    private int healCooldown;
    private int kaboomerCooldown;
    @Nullable
    private MagiFireballEntity fireball;
    private boolean faking;
    private boolean active;

    public MagispellerEntity(EntityType<? extends MagispellerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 200.0).m_22268_(Attributes.f_22279_, 0.3).m_22265_();
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
        this.f_19804_.m_135372_(ATTACK_TICKS, 0);
        this.f_19804_.m_135372_(SHOW_ARMS, false);
    }

    @Override
    protected void m_8099_() { // registerGoals
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    public int getAttackTicks() {
        return this.f_19804_.m_135370_(ATTACK_TICKS);
    }

    private void setAttack(int type, int ticks) {
        this.f_19804_.m_135381_(ATTACK_TYPE, type);
        this.f_19804_.m_135381_(ATTACK_TICKS, ticks);
    }

    public boolean isCustomDeath() {
        return this.customDeath;
    }

    public void setCustomDeath(boolean customDeath) {
        this.customDeath = customDeath;
    }

    public boolean isFaking() {
        return this.faking;
    }

    public void setFaking(boolean faking) {
        this.faking = faking;
    }

    public boolean isRidingIllusion() {
        return this.m_20202_() instanceof KaboomerEntity;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setShowArms(boolean showArms) {
        this.f_19804_.m_135381_(SHOW_ARMS, showArms);
    }

    @Override
    public SoundEvent m_7930_() { // getCelebrateSound
        return IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CELEBRATE.get();
    }

    /** One exit only: the tick's end is a hook point too. */
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.countDownCooldowns();
            if (this.faking && !this.hasFakes()) {
                this.faking = false;
            }
            LivingEntity target = this.m_5448_();
            if (target != null && !target.m_6084_()) {
                this.m_6710_(null);
                target = null;
            }
            if (target != null) {
                this.lookAt(target);
            }
            int type = this.getAttackType();
            if (type == 0) {
                if (this.active && target != null) {
                    this.startAttack();
                }
            } else {
                int ticks = this.getAttackTicks() + 1;
                this.setAttack(type, ticks);
                if (type == FIREBALL && ticks >= 14 && ticks < 58) {
                    this.fireball = this.holdFireball();
                }
                this.performAttack(type, ticks, target);
                if (ticks >= duration(type)) {
                    this.endAttack(type);
                }
            }
        }
    }

    private void countDownCooldowns() {
        if (this.fireballCooldown > 0) this.fireballCooldown--;
        if (this.lifestealCooldown > 0) this.lifestealCooldown--;
        if (this.fakersCooldown > 0 && !this.faking) this.fakersCooldown--;
        if (this.vexesCooldown > 0) this.vexesCooldown--;
        if (this.fangrunCooldown > 0) this.fangrunCooldown--;
        if (this.throwPotionsCooldown > 0) this.throwPotionsCooldown--;
        if (this.crossbowSpinCooldown > 0) this.crossbowSpinCooldown--;
        if (this.crashagerCooldown > 0 && !this.isRidingIllusion()) this.crashagerCooldown--;
        if (this.dispenserCooldown > 0) this.dispenserCooldown--;
        if (this.healCooldown > 0) this.healCooldown--;
        if (this.kaboomerCooldown > 0 && !this.isRidingIllusion()) this.kaboomerCooldown--;
    }

    private int cooldown(int type) {
        return switch (type) {
            case FIREBALL -> this.fireballCooldown;
            case FAKERS -> this.fakersCooldown;
            case VEXES -> this.vexesCooldown;
            case FANGRUN -> this.fangrunCooldown;
            case CROSSBOWSPIN -> this.crossbowSpinCooldown;
            case HEAL -> this.healCooldown;
            default -> this.kaboomerCooldown;
        };
    }

    private void startCooldown(int type) {
        switch (type) {
            case FIREBALL -> this.fireballCooldown = COOLDOWN;
            case FAKERS -> this.fakersCooldown = COOLDOWN;
            case VEXES -> this.vexesCooldown = COOLDOWN;
            case FANGRUN -> this.fangrunCooldown = COOLDOWN;
            case CROSSBOWSPIN -> this.crossbowSpinCooldown = COOLDOWN;
            case HEAL -> this.healCooldown = COOLDOWN;
            default -> this.kaboomerCooldown = COOLDOWN;
        }
    }

    private static int duration(int type) {
        return switch (type) {
            case FIREBALL, KABOOMER, CROSSBOWSPIN -> 80;
            case FANGRUN -> 60;
            case HEAL -> 140;
            default -> 30;
        };
    }

    private static SoundEvent sound(int type) {
        return (switch (type) {
            case FIREBALL -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FIREBALL_START;
            case VEXES -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_SUMMON;
            case FANGRUN -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FANGRUN_START;
            case CROSSBOWSPIN -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CROSSBOWSPIN;
            case HEAL -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_HEAL;
            case KABOOMER -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_KABOOMER;
            default -> IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CAST_SPELL;
        }).get();
    }

    private void startAttack() {
        List<Integer> ready = new ArrayList<>();
        for (int type : ATTACKS) {
            if (this.cooldown(type) == 0) {
                ready.add(type);
            }
        }
        if (!ready.isEmpty()) {
            int type = ready.get(this.f_19796_.m_188503_(ready.size()));
            this.setAttack(type, 0);
            this.setShowArms(true);
            this.m_5496_(sound(type), 2.0F, 1.0F);
        }
    }

    private void endAttack(int type) {
        this.startCooldown(type);
        this.setAttack(0, 0);
        this.setShowArms(false);
        if (type == KABOOMER && this.isRidingIllusion()) {
            this.m_8127_();
        }
    }

    private void performAttack(int type, int ticks, @Nullable LivingEntity target) {
        switch (type) {
            case FIREBALL -> {
                if (ticks == 58) this.releaseFireball();
            }
            case FAKERS -> {
                if (ticks == 10) this.summonFakers();
            }
            case VEXES -> {
                if (ticks == 20) this.summonVexes();
            }
            case FANGRUN -> {
                if (target != null && ticks < 40 && ticks % 5 == 0) this.fangLine(target, true);
                if (target != null && ticks == 40) this.fangLine(target, false);
            }
            case CROSSBOWSPIN -> {
                if (target != null && ticks >= 40 && ticks < 60) this.shootArrow(target);
            }
            case HEAL -> {
                if (ticks == 1) this.summonHealCircle();
            }
            default -> {
                if (ticks == 10) this.rideKaboomer();
            }
        }
    }

    private void lookAt(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_146892_().f_82480_ - this.m_146892_().f_82480_;
        double dz = target.m_20189_() - this.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * 180.0 / Math.PI) - 90.0F;
        this.m_146922_(yaw);
        this.m_146926_((float) (-Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI));
        this.f_20885_ = yaw;
    }

    /** The held fireball, made on first need, kept over the head. */
    private MagiFireballEntity holdFireball() {
        MagiFireballEntity ball = this.fireball;
        if (ball == null || ball.m_213877_()) {
            ball = new MagiFireballEntity(ModEntityTypes.MagiFireball.get(), this.m_9236_());
            this.m_9236_().m_7967_(ball);
        }
        ball.m_6034_(this.m_20185_(), this.m_20186_() + 2.5, this.m_20189_());
        ball.setMagispeller(this);
        return ball;
    }

    /** Bats the held fireball off where it looks. */
    private void releaseFireball() {
        if (this.fireball != null) {
            this.fireball.m_6469_(this.m_269291_().m_269333_(this), 0.0F);
            this.fireball = null;
        }
    }

    private void summonFakers() {
        for (int i = 0; i < 2; i++) {
            FakeMagispellerEntity fake = new FakeMagispellerEntity(ModEntityTypes.FakeMagispeller.get(), this.m_9236_());
            fake.m_6034_(this.m_20185_() + this.f_19796_.m_188503_(7) - 3, this.m_20186_(), this.m_20189_() + this.f_19796_.m_188503_(7) - 3);
            fake.setOwner(this);
            this.m_9236_().m_7967_(fake);
        }
        this.faking = true;
    }

    private boolean hasFakes() {
        return this.m_9236_().m_45976_(FakeMagispellerEntity.class, this.m_20191_().m_82400_(64.0)).stream()
                .anyMatch(fake -> fake.getOwner() == this);
    }

    private void summonVexes() {
        for (int i = 0; i < 3; i++) {
            Vex vex = EntityType.f_20491_.m_20615_(this.m_9236_());
            if (vex != null) {
                BlockPos pos = this.m_20183_().m_7918_(this.f_19796_.m_188503_(5) - 2, 1, this.f_19796_.m_188503_(5) - 2);
                vex.m_20035_(pos, 0.0F, 0.0F);
                vex.m_33994_(this);
                vex.m_34033_(pos);
                vex.m_33987_(20 * (30 + this.f_19796_.m_188503_(90)));
                this.m_9236_().m_7967_(vex);
            }
        }
    }

    /** A line of 13 fang spots toward the target: particles first, then the fangs, the far ones later. */
    private void fangLine(LivingEntity target, boolean preview) {
        double minY = Math.min(target.m_20186_(), this.m_20186_());
        double maxY = Math.max(target.m_20186_(), this.m_20186_()) + 1.0;
        float yaw = (float) Mth.m_14136_(target.m_20189_() - this.m_20189_(), target.m_20185_() - this.m_20185_());
        for (int i = 0; i < 13; i++) {
            double distance = 1.25 * (i + 1);
            double x = this.m_20185_() + Mth.m_14089_(yaw) * distance;
            double z = this.m_20189_() + Mth.m_14031_(yaw) * distance;
            if (preview) {
                this.createSpellParticles(x, z, minY, maxY);
            } else {
                this.m_9236_().m_7967_(new EvokerFangs(this.m_9236_(), x, minY, z, yaw, i, this));
            }
        }
    }

    /** Sends each player a few spell particles at (x, z), on the lower height. */
    public void createSpellParticles(double x, double z, double minY, double maxY) {
        if (this.m_9236_() instanceof ServerLevel level) {
            for (ServerPlayer player : level.m_6907_()) {
                ParticlePacket packet = new ParticlePacket();
                for (int i = 0; i < 8; i++) {
                    packet.queueParticle(ParticleTypes.f_123797_, false,
                            new Vec3(x + this.f_19796_.m_188501_() - 0.5, minY, z + this.f_19796_.m_188501_() - 0.5), Vec3.f_82478_);
                }
                PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
            }
        }
    }

    private void shootArrow(LivingEntity target) {
        MagiArrowEntity arrow = new MagiArrowEntity(this.m_9236_(), this);
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3333333333) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 4.0F);
        this.m_9236_().m_7967_(arrow);
    }

    private void summonHealCircle() {
        MagiHealEntity heal = new MagiHealEntity(ModEntityTypes.MagiHeal.get(), this.m_9236_());
        heal.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        heal.setOwner(this);
        this.m_9236_().m_7967_(heal);
    }

    private void rideKaboomer() {
        KaboomerEntity kaboomer = new KaboomerEntity(ModEntityTypes.Kaboomer.get(), this.m_9236_());
        kaboomer.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_9236_().m_7967_(kaboomer);
        this.m_20329_(kaboomer);
    }

    /** The slow death: after 40 ticks a totem drops, after 60 the body is gone. */
    @Override
    protected void m_6153_() { // tickDeath
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (!this.customDeath) {
            this.setCustomDeath(true);
            this.dropFireball();
        }
        this.customDeathTime++;
        if (this.customDeathTime == 40) {
            ItemEntity drop = new ItemEntity(EntityType.f_20461_, this.m_9236_());
            drop.m_6034_(this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_());
            drop.m_32045_(new ItemStack(Items.f_42747_));
            this.m_9236_().m_7967_(drop);
        }
        if (this.customDeathTime >= 60) {
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    private void dropFireball() {
        if (this.fireball != null) {
            this.fireball.m_146870_();
            this.fireball = null;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128379_("Active", this.active);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.active = tag.m_128471_("Active");
    }
}
