/*
 * Runs a rideable summon on a synced tick counter: each server tick it pulls its owner onto itself
 * and dismounts anyone else, hisses from tick 70 and explodes at tick 100. The owner is held three
 * ways: a Player reference, an entity id synced through OWNER_ID, and a UUID kept for saving until
 * findOwner can resolve it. TICKS_EXISTED carries the server count, while clientTicksExisted
 * counts locally for the swell and is realigned by entity event 100 after loading. teleport moves
 * it onto the block the rider looks at, gated by teleportCooldown and hasTeleported. Particles go
 * out as per-player packets to players within 64 blocks.
 */
package net.eldevia.magispelling.entity.summon;

import com.yellowbrossproductions.illageandspillage.entities.CameraShakeEntity;
import com.yellowbrossproductions.illageandspillage.packet.PacketHandler;
import com.yellowbrossproductions.illageandspillage.packet.ParticlePacket;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.network.PacketDistributor;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.entity.ISummonedVehicle;
import net.eldevia.magispelling.network.EntitySetPosMessage;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public class PlayerKaboomerEntity extends PathfinderMob implements ISummonedVehicle, PlayerRideable {

    /**
     * The hiss sound plays exactly at this tick, hiss particles every tick from it on, and explode
     * runs at 70 + 30 = 100; getSwellAmount measures from here too.
     */
    public static final int START_EXPLODING_TICK = 70;
    /**
     * Holds the owner's entity id, or -1 for none; m_7350_ turns it back into the owner reference
     * wherever the value changes.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(PlayerKaboomerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Written only on the non-client side through setTicksExisted, which stores negative values as
     * 0.
     */
    private static final EntityDataAccessor<Integer> TICKS_EXISTED = SynchedEntityData.m_135353_(PlayerKaboomerEntity.class, EntityDataSerializers.f_135028_);

    @Nullable
    protected Player owner;
    /**
     * Pending owner UUID, used as the saved owner while no Player reference is set; findOwner
     * clears it once the player is found.
     */
    @Nullable
    protected UUID ownerId;
    /**
     * Advanced locally every tick where f_46443_ is set, so the swell animates between synced
     * updates.
     */
    protected int clientTicksExisted;
    /**
     * Decremented every server tick from 10; teleport needs it at or below 0 and sets it to 30
     * after a successful move.
     */
    protected int teleportCooldown = 10;
    /**
     * Once true, teleport and the ready cue need EntityUtil.isBigBrain to hold for the player.
     */
    protected boolean hasTeleported;

    public PlayerKaboomerEntity(EntityType<PlayerKaboomerEntity> type, Level level) {
        super(type, level);
        this.m_274367_(1.0F);
    }

    /**
     * The f_22277_ value of 64 also sets how far teleport traces the rider's view.
     */
    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22276_, 500.0)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // -1 is the no-owner value, matched by the ownerId >= 0 test below.
        f_19804_.m_135372_(OWNER_ID, -1);
        f_19804_.m_135372_(TICKS_EXISTED, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        super.m_7350_(entityDataAccessor);
        if (entityDataAccessor == OWNER_ID) {
            int ownerId = f_19804_.m_135370_(OWNER_ID);
            // An id of an entity that is gone or not a Player clears the owner rather than keeping
            // a stale one.
            if (ownerId >= 0 && this.m_9236_().m_6815_(ownerId) instanceof Player owner) {
                this.owner = owner;
            } else {
                this.owner = null;
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Prefer the live owner's UUID, falling back to the pending one, so the owner survives a
        // save even while that player is absent.
        if (this.getOwner() != null) {
            compoundTag.m_128362_("Owner", this.getOwner().m_20148_());
        } else if (this.ownerId != null) {
            compoundTag.m_128362_("Owner", this.ownerId);
        }
        compoundTag.m_128405_("TicksExisted", this.getTicksExisted());
        compoundTag.m_128405_("TeleportCooldown", this.teleportCooldown);
        compoundTag.m_128379_("HasTeleported", this.hasTeleported);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (!this.m_9236_().f_46443_) {
            if (compoundTag.m_128403_("Owner")) {
                this.ownerId = compoundTag.m_128342_("Owner");
                // If the player is not present yet, ownerId stays set and the tick retries the
                // lookup.
                this.findOwner();
            }
            this.setTicksExisted(compoundTag.m_128451_("TicksExisted"));
            // Event 100 is handled in m_7822_ by copying the restored count into
            // clientTicksExisted, so the swell resumes where it stopped.
            this.m_9236_().m_7605_(this, (byte)100);
            this.teleportCooldown = compoundTag.m_128451_("TeleportCooldown");
            this.hasTeleported = compoundTag.m_128471_("HasTeleported");
        }
    }

    /**
     * The reference is set on every side, but the synced id and UUID are written only where
     * f_46443_ is false; null writes -1 and clears the UUID.
     */
    public void setOwner(@Nullable Player player) {
        this.owner = player;
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(OWNER_ID, player == null ? -1 : player.m_19879_());
            this.ownerId = player == null ? null : player.m_20148_();
        }
    }

    @Override
    @Nullable
    public Player getOwner() {
        return this.owner;
    }

    protected void findOwner() {
        // Succeeds only in a ServerLevel with a pending UUID that matches a Player; nulling
        // ownerId afterwards stops further lookups, and saving then takes the UUID from the owner
        // itself.
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.ownerId != null && serverLevel.m_8791_(this.ownerId) instanceof Player player) {
            this.setOwner(player);
            this.ownerId = null;
        }
    }

    public void setTicksExisted(int ticks) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(TICKS_EXISTED, Math.max(ticks, 0));
        }
    }

    public int getTicksExisted() {
        return this.f_19804_.m_135370_(TICKS_EXISTED);
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_().f_46443_) {
            this.clientTicksExisted++;
        } else {
            // Called every tick so an owner who arrives later is still picked up.
            this.findOwner();
            Player owner = this.getOwner();
            if (owner != null) {
                if (owner.m_9236_() == this.m_9236_()) {
                    owner.m_7998_(this, true);
                }
                // Only the owner may ride this entity
                for (Entity passenger : this.m_20197_()) {
                    if (!passenger.m_7306_(owner)) {
                        passenger.m_8127_();
                    }
                }
            }
            // Timeline example: at 70 the hiss sound, from 70 on particles every tick, and at 100
            // the explosion, all checked before the counter is incremented.
            if (this.getTicksExisted() == START_EXPLODING_TICK) {
                this.m_5496_(IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_KABOOMER_HISS.get(), 2.0F, 1.0F);
            }
            if (this.getTicksExisted() >= START_EXPLODING_TICK) {
                this.spawnHissParticles();
            }
            if (this.getTicksExisted() == START_EXPLODING_TICK + 30) {
                this.explode();
                this.m_5496_(IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_KABOOMER_EXPLODE.get(), 3.0F, 1.0F);
                CameraShakeEntity.cameraShake(this.m_9236_(), this.m_20182_(), 50F, 0.6F, 0, 20);
            }
            this.setTicksExisted(this.getTicksExisted() + 1);
            // The post-decrement compares the old value, so starting at 10 the cue fires on the
            // 11th server tick, and 31 ticks after a teleport resets it to 30.
            if ((this.teleportCooldown--) == 0 && (EntityUtil.isBigBrain(owner) || !this.hasTeleported)) {
                this.m_9236_().m_7605_(this, (byte)101);
            }
        }
        this.m_21573_().m_26573_();
        super.m_8119_();
        // Rotation follows the owner each tick; pitch is halved, so an owner pitch of 40 gives 20,
        // and the yaw is copied into f_19859_, f_20883_ and f_20885_ so they match it.
        if (this.getOwner() != null && this.getOwner().m_9236_() == this.m_9236_()) {
            this.m_146922_(this.getOwner().m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(this.getOwner().m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.f_20883_;
        }
    }

    @Override
    public void m_8107_() {
        this.m_21203_();
        super.m_8107_();
    }

    /**
     * Example: 84 ticks plus 0.5 partial gives 14.5 / 28 ≈ 0.52; the clamp at 30 caps the result
     * at 30 / 28 ≈ 1.07, so it passes 1 in the last two ticks.
     */
    public float getSwellAmount(float partialTick) {
        float time = this.clientTicksExisted + partialTick;
        return Mth.m_14036_(time - START_EXPLODING_TICK, 0, 30) / 28F;
    }

    @Override
    public void m_7822_(byte eventId) {
        if (eventId == 100) {
            this.clientTicksExisted = this.getTicksExisted();
        } else if (eventId == 101) {
            // The ready sound plays only for the local player who owns this entity, not for
            // onlookers.
            if (Minecraft.m_91087_().f_91074_ == this.getOwner()) {
                SoundManager sounds = Minecraft.m_91087_().m_91106_();
                sounds.m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12214_.get(), 1, 4));
            }
        } else {
            // Other event ids fall through to the superclass handling.
            super.m_7822_(eventId);
        }
    }

    @Override
    public void onSummoned(Player owner) {
        if (!this.m_9236_().f_46443_) {
            this.setOwner(owner);
            // The owner's rotation is set to this entity's before m_20329_ is called.
            owner.m_146922_(this.m_146908_());
            owner.m_146926_(this.m_146909_());
            owner.m_20329_(this);
        }
    }

    public void teleport(Player player) {
        if (!this.m_9236_().f_46443_ && (this.teleportCooldown <= 0) && (EntityUtil.isBigBrain(player) || !this.hasTeleported)) {
            // The trace runs from the player's m_146892_ along m_20154_ scaled by the f_22277_
            // attribute, 64 by default, stopping at block colliders and ignoring fluids.
            Vec3 targetingPos = player.m_146892_().m_82549_(player.m_20154_().m_82490_(this.m_21133_(Attributes.f_22277_)));
            BlockHitResult result = this.m_9236_().m_45547_(new ClipContext(player.m_146892_(), targetingPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
            // The hit block position is lowered by one with m_6625_(1) before being turned into
            // the starting candidate.
            Vec3 pos = Vec3.m_82539_(result.m_82425_().m_6625_(1));
            // A miss, or nine blocked candidates, changes nothing, so cooldown and flag keep their
            // values and the call can be retried.
            if (result.m_6662_() != HitResult.Type.MISS) {
                // Step upwards until a free spot for the bounding box is found
                for (int i = 0; i < 9; i++) {
                    // Shifting the current box by the offset to the candidate tests the entity's
                    // real size; the nine steps of 0.5 reach 4 blocks above the start.
                    AABB movedBox = this.m_20191_().m_82383_(pos.m_82546_(this.m_20182_()));
                    if (this.m_9236_().m_45756_(this, movedBox)) {
                        this.teleportCooldown = 30;
                        this.hasTeleported = true;
                        this.teleportTo(pos);
                        return;
                    }
                    pos = pos.m_82520_(0, 0.5, 0);
                }
            }
        }
    }

    public void teleportTo(Vec3 pos) {
        this.m_146884_(pos);
        this.m_5496_(SoundEvents.f_11852_, 3.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Every player in the level gets the new position; the player list is copied before
            // iterating.
            for (ServerPlayer serverPlayer : new ArrayList<>(serverLevel.m_6907_())) {
                Messages.sendToPlayer(new EntitySetPosMessage(this, this.m_20182_(), false), serverPlayer);
            }
        }
        this.f_19812_ = true;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Only damage sources in the DamageTypeTags.f_268738_ tag reach the superclass; all others
        // return false without further handling.
        return damageSource.m_269533_(DamageTypeTags.f_268738_) && super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);

        // Particle spawned only where f_46443_ is set, with random speeds scaled by 0.02.
        if (m_9236_().f_46443_) {
            double speedX = f_19796_.m_188583_() * 0.02d;
            double speedY = f_19796_.m_188583_() * 0.02d;
            double speedZ = f_19796_.m_188583_() * 0.02d;

            m_9236_().m_7106_(ParticleTypes.f_123812_, m_20185_(), m_20186_(), m_20189_(), speedX, speedY, speedZ);
        }
    }

    public void explode() {
        if (!this.m_9236_().f_46443_) {
            // Example: a config multiplier of 1.5 gives a size of 7.5 for each blast.
            float size = 5.0F * (float)Config.COMMON.KABOOMER_EXPLOSION_MULTIPLIER.get().doubleValue();
            // The blasts are credited to the owner when one is set, otherwise to this entity.
            Entity entity = this.getOwner() != null ? this.owner : this;
            this.m_9236_().m_254849_(entity, this.m_20185_(), this.m_20186_(), this.m_20189_(), size, Level.ExplosionInteraction.NONE);
            // One blast at the centre and six more 4 blocks away along each Direction, seven in
            // all, each with ExplosionInteraction.NONE.
            for (Direction direction : Direction.values()) {
                double x = this.m_20185_() + direction.m_122429_()*4;
                double y = this.m_20186_() + direction.m_122430_()*4;
                double z = this.m_20189_() + direction.m_122431_()*4;
                this.m_9236_().m_254849_(entity, x, y, z, size, Level.ExplosionInteraction.NONE);
            }
            this.spawnExplosionParticles();
        }
        // m_6074_ runs on both sides, outside the f_46443_ check.
        this.m_6074_();
    }

    protected void spawnHissParticles() {
        // 20 hiss particles are queued per receiving player each tick.
        this.spawnParticles(particlePacket -> {
            for (int i = 0; i < 20; i++) {
                double velocityX = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityY = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityZ = (-0.5D + f_19796_.m_188583_()) / 2D;
                particlePacket.queueParticle(ParticleTypes.f_175830_, false, new Vec3(this.m_20208_(1), this.m_20187_(), this.m_20262_(1)), new Vec3(velocityX, velocityY, velocityZ));
            }
        });
    }

    protected void spawnExplosionParticles() {
        // Each receiving player gets 250 + 200 + 150 = 600 particles in one packet.
        this.spawnParticles(particlePacket -> {
            for (int i = 0; i < 250; i++) {
                double velocityX = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityY = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityZ = (-0.5D + f_19796_.m_188583_()) / 2D;
                particlePacket.queueParticle(ParticleTypes.f_123777_, false, new Vec3(this.m_20208_(1), this.m_20187_(), this.m_20262_(1)), new Vec3(velocityX, velocityY, velocityZ));
            }
            for (int i = 0; i < 200; i++) {
                double velocityX = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityY = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityZ = (-0.5D + f_19796_.m_188583_()) / 2D;
                particlePacket.queueParticle(ParticleTypes.f_123759_, false, new Vec3(this.m_20208_(1), this.m_20187_(), this.m_20262_(1)), new Vec3(velocityX, velocityY, velocityZ));
            }
            for (int i = 0; i < 150; i++) {
                double velocityX = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityY = (-0.5D + f_19796_.m_188583_()) / 2D;
                double velocityZ = (-0.5D + f_19796_.m_188583_()) / 2D;
                particlePacket.queueParticle(ParticleTypes.f_123755_, false, new Vec3(this.m_20208_(1), this.m_20187_(), this.m_20262_(1)), new Vec3(velocityX, velocityY, velocityZ));
            }
        });
    }

    protected void spawnParticles(Consumer<ParticlePacket> addParticle) {
        // Nothing is sent unless the level is a ServerLevel.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (ServerPlayer player : new ArrayList<>(serverLevel.m_6907_())) {
                // Squared distance below 4096 means within 64 blocks; each such player gets a
                // freshly filled packet, so random velocities differ per player.
                if (player.m_20238_(this.m_20182_()) < 64 * 64) {
                    ParticlePacket particlePacket = new ParticlePacket();
                    addParticle.accept(particlePacket);

                    PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), particlePacket);
                }
            }
        }
    }

    /**
     * Returns false for every distance, multiplier and source.
     */
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource damageSource) {
        return false;
    }

    /**
     * Returns false for every effect instance.
     */
    public boolean m_7301_(MobEffectInstance effectInstance) {
        return false;
    }

    /**
     * True for every fluid type and rider.
     */
    public boolean canBeRiddenUnderFluidType(FluidType type, Entity rider) {
        return true;
    }

    /**
     * Fixed value of 3.2, independent of any state.
     */
    @Override
    public double m_6048_() {
        return 3.2;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12361_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(getStepSound(), 1.0F, 1.0F);
    }

    @Override
    protected void m_6153_() {
        // Removes with reason KILLED only where f_46443_ is false; elsewhere it does nothing.
        if (!this.m_9236_().f_46443_) {
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

}
