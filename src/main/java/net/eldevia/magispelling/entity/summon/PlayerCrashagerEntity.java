/*
 * A rideable summoned mob that carries its owner, hits nearby living things and explodes when its
 * lifetime runs out or the owner leaves it. The owner is kept in three forms: the owner field, a
 * synched OWNER_ID entity id that m_7350_ turns back into a Player, and a UUID in ownerId that
 * findOwner resolves on a ServerLevel. TICKS_EXISTED and ATTACK_TICKS are synched counters,
 * written only when f_46443_ is false. A big-brain owner steers it. For any other owner,
 * handleUseAbility starts ATTACK_TICKS, and once that count reaches 30 the mob charges straight
 * ahead.
 */
package net.eldevia.magispelling.entity.summon;

import com.yellowbrossproductions.illageandspillage.entities.CameraShakeEntity;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.entity.ISummonedVehicle;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public class PlayerCrashagerEntity extends PathfinderMob implements PlayerRideable, ISummonedVehicle {
    private static final EntityDataAccessor<Integer> OWNER_ID =
            SynchedEntityData.m_135353_(PlayerCrashagerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Advances once per m_8119_ call when f_46443_ is false and is compared with
     * Config.COMMON.CRASHAGER_LIFETIME. setTicksExisted stores negative values as 0.
     */
    private static final EntityDataAccessor<Integer> TICKS_EXISTED =
            SynchedEntityData.m_135353_(PlayerCrashagerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * -1 means no attack. handleUseAbility sets it to 0, m_8119_ adds one per call while the owner
     * is not big-brain, and m_7023_ charges from 30 on. Values below -1 are stored as -1.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICKS =
            SynchedEntityData.m_135353_(PlayerCrashagerEntity.class, EntityDataSerializers.f_135028_);
    @Nullable
    protected Player owner;
    /**
     * UUID waiting to be resolved by findOwner, read from saved data or set by setOwner; findOwner
     * clears it after a match.
     */
    @Nullable
    protected UUID ownerId;
    /**
     * Drops by one on every m_8119_ call on both sides. roar sets it to 80, event byte 100 sets it
     * to 35, and isRoaring is true while it stays above 0.
     */
    protected int roarTicks;
    /**
     * Counts consecutive charge calls in m_7023_ with f_19862_ set. Because of the post-increment,
     * 0 through 3 pass and the fifth collided call in a row explodes.
     */
    protected int collideTicks;

    public PlayerCrashagerEntity(EntityType<PlayerCrashagerEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1f);
    }

    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_()
               .m_22268_(Attributes.f_22279_, 0.6D)
               .m_22268_(Attributes.f_22276_, 500.0D)
               .m_22268_(Attributes.f_22281_, 15D)
               .m_22268_(Attributes.f_22277_, 32D)
               .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(OWNER_ID, -1);
        this.f_19804_.m_135372_(TICKS_EXISTED, 0);
        this.f_19804_.m_135372_(ATTACK_TICKS, -1);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if(key == OWNER_ID) {
            int ownerId = this.f_19804_.m_135370_(OWNER_ID);
            // The id is re-resolved on every change, so both sides track the owner; a negative id
            // or a non-Player target clears it.
            if(ownerId >= 0 && this.m_9236_().m_6815_(ownerId) instanceof Player playerEntity) {
                this.owner = playerEntity;
            } else {
                this.owner = null;
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Falls back to the unresolved ownerId, so an owner who has not been found yet is still
        // saved.
        if(this.getOwner() != null) {
            nbt.m_128362_("Owner", this.getOwner().m_20148_());
        } else if(this.ownerId != null) {
            nbt.m_128362_("Owner", this.ownerId);
        }
        nbt.m_128405_("TicksExisted", this.getTicksExisted());
        // A count of -1 is not saved, so on load the missing key leaves the -1 default.
        if(this.getAttackTicks() >= 0) {
            nbt.m_128405_("AttackTicks", this.getAttackTicks());
        }
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if(!this.m_9236_().f_46443_ && nbt.m_128403_("Owner")) {
            this.ownerId = nbt.m_128342_("Owner");
            this.findOwner();
        }
        this.setTicksExisted(nbt.m_128451_("TicksExisted"));
        // Type 3 restricts the read to an int tag.
        if(nbt.m_128425_("AttackTicks", 3)) {
            this.setAttackTicks(nbt.m_128451_("AttackTicks"));
        }
    }

    public void setOwner(@Nullable Player owner) {
        this.owner = owner;
        if(!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(OWNER_ID, owner == null ? -1 : owner.m_19879_());
            this.ownerId = owner == null ? null : owner.m_20148_();
        }
    }

    @Override
    @Nullable
    public Player getOwner() {
        return this.owner;
    }

    protected void findOwner() {
        // setOwner sets ownerId again, so the clearing line has to come after it.
        if(this.m_9236_() instanceof ServerLevel serverWorld && this.ownerId != null && serverWorld.m_8791_(this.ownerId) instanceof Player playerEntity) {
            this.setOwner(playerEntity);
            this.ownerId = null;
        }
    }

    public void setTicksExisted(int ticksExisted) {
        if(!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(TICKS_EXISTED, Math.max(ticksExisted, 0));
        }
    }

    public int getTicksExisted() {
        return this.f_19804_.m_135370_(TICKS_EXISTED);
    }

    public void setAttackTicks(int attackTicks) {
        if(!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(ATTACK_TICKS, Math.max(attackTicks, -1));
        }
    }

    public int getAttackTicks() {
        return this.f_19804_.m_135370_(ATTACK_TICKS);
    }

    @Override
    public void m_8119_() {
        if(!this.m_9236_().f_46443_) {
            this.findOwner();

            // Check owner
            Player owner = this.getOwner();
            if(owner != null) {
                // Any one of these explodes the mob: the owner is in another level, the owner is
                // not m_6084_, or the owner is not among the passengers. The rest of the call
                // still runs afterwards.
                if(owner.m_9236_() != this.m_9236_() || !owner.m_6084_() || !this.m_20197_().contains(owner)) {
                    this.explode();
                }
                for(Entity passenger : this.m_20197_()) {
                    if(!passenger.m_7306_(owner)) {
                        passenger.m_8127_();
                    }
                }
                // For a non-big-brain owner the count advances only after handleUseAbility has set
                // it to 0. For a big-brain owner it is always reset to -1.
                if(EntityUtil.isBigBrain(owner)) {
                    this.setAttackTicks(-1);
                } else if(this.getAttackTicks() >= 0) {
                    this.setAttackTicks(this.getAttackTicks() + 1);
                }
            }

            // Check duration
            if(this.getTicksExisted() > Config.COMMON.CRASHAGER_LIFETIME.get()) {
                this.explode();
            }

            // Increase ticks existed
            this.setTicksExisted(this.getTicksExisted() + 1);

            this.hurtNearby();
        }
        super.m_8119_();
        this.roarTicks--;
        // Set rotation
        if(this.getOwner() != null && !EntityUtil.isBigBrain(this.getOwner())) {
            // During an attack the yaw is locked to f_20886_ and the pitch to 0, so the charge
            // keeps one heading. Otherwise the yaw follows the owner and the pitch is half the
            // owner's.
            if(this.getAttackTicks() >= 0) {
                this.f_20885_ = this.f_20886_;
                this.f_20883_ = this.f_20885_;
                this.m_146922_(this.f_20885_);
                this.m_146926_(0F);
            } else {
                this.m_146922_(this.getOwner().m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(this.getOwner().m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
            }
        }
    }

    protected void hurtNearby() {
        // The search box is the bounding box grown by 15, but only targets with m_20280_ below 9
        // are hit.
        for(Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(15D))) {
            if(this.canHurt(entity) && entity instanceof LivingEntity target && target.m_6084_()) {
                double dx = this.m_20185_() - target.m_20185_();
                double dy = this.m_20186_() - target.m_20186_();
                double dz = this.m_20189_() - target.m_20189_();
                // This distance normalises the push. For a level target 3 blocks east, dx is -3
                // and the distance is 3, so the push is (2, 0.5, 0): 2 away from this mob and 0.5
                // up.
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                if(this.m_20280_(target) < 9D) {
                    if(target.f_19802_ <= 0) {
                        this.m_5496_(SoundEvents.f_12314_, 1F, 1F);
                    }
                    // The damage is this mob's f_22281_ attribute, 15 from createAttributes, and
                    // the owner is passed as the second entity of the source.
                    target.m_6469_(this.m_269291_().m_269104_(this, this.getOwner()), (float) this.m_21172_(Attributes.f_22281_));
                    target.f_19864_ = true;
                    target.m_20334_(-dx / distance * 2D, -dy / distance * 2D + 0.5D, -dz / distance * 2D);
                    target.m_6001_(-dx / distance * 2D, -dy / distance * 2D + 0.5D, -dz / distance * 2D);
                }
            }
        }
    }

    /**
     * The owner is never hurt. If neither side has a team, everything else can be hurt; otherwise
     * anything whose team differs, including a teamless one against a team.
     */
    public boolean canHurt(Entity target) {
        if(target == this.getOwner()) {
            return false;
        }
        if(this.m_5647_() == null && target.m_5647_() == null) {
            return true;
        }
        return this.m_5647_() != target.m_5647_();
    }

    @Override
    public void m_8107_() {
        this.m_21203_();
        super.m_8107_();
    }

    public void handleUseAbility(Player user) {
        // A big-brain user can roar again once the previous roar has ended. Any other user starts
        // one attack only, because ATTACK_TICKS stays at 0 or above until a big-brain owner resets
        // it.
        if(EntityUtil.isBigBrain(user)) {
            if(!this.isRoaring()) {
                this.roar();
            }
        } else {
            if(this.getAttackTicks() < 0) {
                this.setAttackTicks(0);
                this.roar();
            }
        }
    }

    public void roar() {
        this.m_5496_(IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_RAVAGER_ROAR.get(), 3F, this.m_6100_());
        CameraShakeEntity.cameraShake(this.m_9236_(), this.m_20182_(), 50, 0.4F, 0, 20);
        // Byte 100 matches the case in m_7822_, which sets roarTicks to 35 instead of the 80 set
        // here.
        this.m_9236_().m_7605_(this, (byte) 100);
        this.roarTicks = 80;
    }

    @Override
    public void m_7822_(byte pId) {
        if(pId == 100) {
            this.roarTicks = 35;
        } else {
            super.m_7822_(pId);
        }
    }

    public boolean isRoaring() {
        return this.roarTicks > 0;
    }

    @Override
    public void onSummoned(Player owner) {
        // The owner has to be among m_20197_ by the next m_8119_ call, or that call explodes the
        // mob.
        if(!this.m_9236_().f_46443_) {
            this.setOwner(owner);
            owner.m_146922_(this.m_146908_());
            owner.m_146926_(this.m_146909_());
            owner.m_20329_(this);
        }
    }

    @Override
    protected boolean m_6107_() {
        return super.m_6107_() && this.m_20160_();
    }

    @Override
    public boolean m_6094_() {
        return !this.m_20160_() && super.m_6094_();
    }

    @Override
    public void m_7023_(Vec3 input) {
        if(this.m_6084_()) {
            // There are three cases. With a controlling passenger, which only a big-brain owner
            // can be, the superclass handles movement. When ATTACK_TICKS is 30 or more, the mob
            // moves forward at its f_22279_ value (0.6 from createAttributes) with input (0, y,
            // 1). Otherwise the superclass gets the plain input.
            if(this.m_20160_() && this.m_6688_() != null) {
                super.m_7023_(input);
            } else if(this.getAttackTicks() >= 30) {
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                super.m_7023_(new Vec3(0D, input.f_82480_, 1D));
                this.m_267651_(false);
                this.m_146872_();
                if(this.f_19862_) {
                    if(this.collideTicks++ > 3) {
                        this.explode();
                    }
                } else {
                    this.collideTicks = 0;
                }
            } else {
                super.m_7023_(input);
            }
        }
    }

    @Override
    protected void m_274498_(Player controller, Vec3 riddenInput) {
        super.m_274498_(controller, riddenInput);
        Vec2 rotation = this.getRiddenRotation(controller);
        this.m_19915_(rotation.f_82471_, rotation.f_82470_);
        this.f_19859_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
    }

    protected Vec2 getRiddenRotation(LivingEntity controller) {
        return new Vec2(controller.m_146909_() * 0.5F, controller.m_146908_());
    }

    @Override
    protected Vec3 m_274312_(Player controller, Vec3 travelVec) {
        // Strafe is halved, and zero or backward input is cut to a quarter: forward -1 becomes
        // -0.25, while forward 1 stays 1.
        float strafe = controller.f_20900_ * 0.5F;
        float forwards = controller.f_20902_;
        if(forwards <= 0.0F) {
            forwards *= 0.25F;
        }
        return new Vec3(strafe, 0D, forwards);
    }

    @Override
    protected float m_245547_(Player controller) {
        return (float) this.m_21133_(Attributes.f_22279_);
    }

    @Override
    @Nullable
    public LivingEntity m_6688_() {
        // Only a riding big-brain owner controls it. Otherwise this returns null, which sends
        // m_7023_ to its charge or plain branch.
        return EntityUtil.isBigBrain(this.getOwner()) && this.m_20197_().contains(this.getOwner()) ? this.getOwner() : null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return source.m_269533_(DamageTypeTags.f_268738_) && super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if(this.m_9236_().f_46443_) {
            double motionX = this.f_19796_.m_188583_() * 0.02D;
            double motionY = this.f_19796_.m_188583_() * 0.02D;
            double motionZ = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), motionX, motionY, motionZ);
        }
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource damageSource) {
        return false;
    }

    @Override
    public boolean m_7301_(MobEffectInstance instance) {
        return false;
    }

    @Override
    public boolean canBeRiddenUnderFluidType(FluidType type, Entity rider) {
        return true;
    }

    public void explode() {
        if(!this.m_9236_().f_46443_) {
            // The owner, when present, is given as the source of a power-4 explosion with
            // ExplosionInteraction.NONE. m_6074_ runs whatever the value of f_46443_.
            this.m_9236_().m_254849_(this.getOwner() != null ? this.getOwner() : this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4F, Level.ExplosionInteraction.NONE);
        }
        this.m_6074_();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12361_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(this.getStepSound(), 1F, 1F);
    }

    @Override
    protected void m_6153_() {
        if(!this.m_9236_().f_46443_) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }
}
