package net.minecraft.world.entity;

import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.common.MinecraftForge;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.fluids.FluidType;

/** Stand-in for Minecraft's Entity: position, motion, rotation, riding, synced data, tags and removal; ticks move it by its motion over a flat floor at y=64. */
public abstract class Entity {
    private static final double FLOOR_Y = 64.0D;
    private static int nextId;

    private final EntityType<?> type;
    private Level level;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData f_19804_; // entityData
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19864_; // hurtMarked
    public boolean f_19794_; // noPhysics
    public boolean f_19862_; // horizontalCollision
    public boolean f_19812_; // hasImpulse
    public float f_19789_; // fallDistance
    public double f_19790_; // xOld
    public double f_19791_; // yOld
    public double f_19792_; // zOld
    public float f_19859_; // yRotO
    public float f_19860_; // xRotO
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private float maxUpStep;
    private float walkDist;
    private boolean noGravity;
    private boolean silent;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private final Set<String> tags = new HashSet<>();
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_(); // defineSynchedData

    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        tag.m_128362_("UUID", this.uuid);
        tag.m_128347_("PosX", this.x);
        tag.m_128347_("PosY", this.y);
        tag.m_128347_("PosZ", this.z);
        tag.m_128350_("Yaw", this.yRot);
        tag.m_128350_("Pitch", this.xRot);
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { // load
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        this.m_7378_(tag);
    }

    /** Called when a synced value changes (the client twin gets it when the server's value is copied). */
    public void m_7350_(EntityDataAccessor<?> key) { // onSyncedDataUpdated
    }

    public SynchedEntityData m_20088_() { // getEntityData
        return this.f_19804_;
    }

    public EntityType<?> m_6095_() { // getType
        return this.type;
    }

    public Level m_9236_() { // level
        return this.level;
    }

    public void m_284535_(Level level) { // setLevel
        this.level = level;
    }

    public int m_19879_() { // getId
        return this.id;
    }

    public UUID m_20148_() { // getUUID
        return this.uuid;
    }

    public void m_20234_(int id) { // setId
        this.id = id;
    }

    public void m_20084_(UUID uuid) { // setUUID
        this.uuid = uuid;
    }

    public String m_20149_() { // getStringUUID
        return this.uuid.toString();
    }

    public String m_6302_() { // getScoreboardName
        return this.m_20149_();
    }

    public Component m_5446_() { // getName
        return Component.m_237115_(this.type.m_20675_());
    }

    public RandomSource m_217043_() { // getRandom
        return this.f_19796_;
    }

    // --- ticking and movement ---

    /** One game tick: the base tick, then a move by the current motion. */
    public void m_8119_() { // tick
        this.m_6075_();
        this.m_6478_(this.deltaMovement);
    }

    public void m_6075_() { // baseTick
        this.f_19790_ = this.x;
        this.f_19791_ = this.y;
        this.f_19792_ = this.z;
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
        if (this.f_19802_ > 0) {
            this.f_19802_--;
        }
        if (this.remainingFireTicks > 0) {
            this.remainingFireTicks--;
        }
        this.f_19797_++;
    }

    /** A passenger's tick: it keeps no motion of its own and is placed on its vehicle afterwards. */
    public void m_6083_() { // rideTick
        this.m_20256_(Vec3.f_82478_);
        this.m_8119_();
        if (this.vehicle != null) {
            this.vehicle.m_7332_(this);
        }
    }

    /** Moves by the given offset; below y=64 is solid ground, which stops the fall and reports the landing. */
    public void m_6478_(Vec3 offset) { // move
        double nx = this.x + offset.f_82479_;
        double ny = this.y + offset.f_82480_;
        double nz = this.z + offset.f_82481_;
        boolean wasOnGround = this.onGround;
        this.onGround = false;
        if (!this.f_19794_ && ny <= FLOOR_Y && offset.f_82480_ <= 0.0D) {
            ny = FLOOR_Y;
            this.onGround = true;
        }
        if (offset.f_82480_ < 0.0D && !this.onGround) {
            this.f_19789_ -= (float) offset.f_82480_;
        }
        this.m_6034_(nx, ny, nz);
        if (this.onGround) {
            if (this.f_19789_ > 0.0F) {
                this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
                this.f_19789_ = 0.0F;
            }
            if (this.deltaMovement.f_82480_ < 0.0D) {
                this.deltaMovement = new Vec3(this.deltaMovement.f_82479_, 0.0D, this.deltaMovement.f_82481_);
            }
            this.walkDist += (float) Math.sqrt(offset.f_82479_ * offset.f_82479_ + offset.f_82481_ * offset.f_82481_);
            if (wasOnGround && this.walkDist >= 1.0F) {
                this.walkDist = 0.0F;
                BlockPos below = this.m_20183_().m_7495_();
                this.m_7355_(below, this.level.m_8055_(below));
            }
        }
    }

    protected void m_7355_(BlockPos pos, BlockState state) { // playStepSound
        // Block step sounds are not modeled; entities that have their own step sound override this.
    }

    /** The flat world has no blocks that act on entities standing inside them. */
    protected void m_146872_() { // tryCheckInsideBlocks
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        for (Entity passenger : this.passengers) {
            passenger.m_142535_(distance, multiplier, source);
        }
        return false;
    }

    public void m_274367_(float step) { // setMaxUpStep
        this.maxUpStep = step;
    }

    public float m_274421_() { // maxUpStep
        return this.maxUpStep;
    }

    // --- position, rotation, motion ---

    public double m_20185_() { // getX
        return this.x;
    }

    public double m_20186_() { // getY
        return this.y;
    }

    public double m_20189_() { // getZ
        return this.z;
    }

    public double m_20227_(double scale) { // getY(scale)
        return this.y + this.type.height * scale;
    }

    public double m_20208_(double scale) { // getRandomX
        return this.x + this.type.width * (2.0D * this.f_19796_.m_188500_() - 1.0D) * scale;
    }

    public double m_20187_() { // getRandomY
        return this.y + this.type.height * this.f_19796_.m_188500_();
    }

    public double m_20262_(double scale) { // getRandomZ
        return this.z + this.type.width * (2.0D * this.f_19796_.m_188500_() - 1.0D) * scale;
    }

    public Vec3 m_20182_() { // position
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274561_(this.x, this.y, this.z);
    }

    public float m_20205_() { // getBbWidth
        return this.type.width;
    }

    public float m_20206_() { // getBbHeight
        return this.type.height;
    }

    public float m_20192_() { // getEyeHeight
        return this.type.height * 0.85F;
    }

    public double m_20188_() { // getEyeY
        return this.y + this.m_20192_();
    }

    public Vec3 m_146892_() { // getEyePosition
        return new Vec3(this.x, this.y + this.m_20192_(), this.z);
    }

    public AABB m_20191_() { // getBoundingBox
        double w = this.type.width / 2.0D;
        return new AABB(this.x - w, this.y, this.z - w, this.x + w, this.y + this.type.height, this.z + w);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) { // setPos
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** Sets the position and the previous position, so nothing is interpolated from the old spot. */
    public void m_6027_(double x, double y, double z) { // moveTo
        this.m_6034_(x, y, z);
        this.f_19790_ = x;
        this.f_19791_ = y;
        this.f_19792_ = z;
    }

    public void m_20219_(Vec3 pos) { // moveTo
        this.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        this.m_6027_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) { // moveTo
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
    }

    public float m_146908_() { // getYRot
        return this.yRot;
    }

    public float m_146909_() { // getXRot
        return this.xRot;
    }

    public void m_146922_(float yRot) { // setYRot
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) { // setXRot
        this.xRot = xRot;
    }

    protected void m_19915_(float yRot, float xRot) { // setRot
        this.m_146922_(yRot % 360.0F);
        this.m_146926_(xRot % 360.0F);
    }

    public Vec3 m_20154_() { // getLookAngle
        return this.m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTick) { // getViewVector
        double pitch = this.xRot * Math.PI / 180.0D;
        double yaw = -this.yRot * Math.PI / 180.0D;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        this.m_20256_(new Vec3(x, y, z));
    }

    public void m_6001_(double x, double y, double z) { // lerpMotion
        this.m_20334_(x, y, z);
    }

    public void m_5997_(double x, double y, double z) { // push
        this.m_20256_(this.deltaMovement.m_82520_(x, y, z));
        this.f_19812_ = true;
    }

    public boolean m_20096_() { // onGround
        return this.onGround;
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return this.m_20238_(other.m_20182_());
    }

    public double m_20238_(Vec3 pos) { // distanceToSqr
        double dx = this.x - pos.f_82479_;
        double dy = this.y - pos.f_82480_;
        double dz = this.z - pos.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20270_(Entity other) { // distanceTo
        return (float) Math.sqrt(this.m_20280_(other));
    }

    public boolean m_6783_(double distanceSqr) { // shouldRenderAtSqrDistance
        double size = (this.type.width * 2.0D + this.type.height) / 3.0D * 64.0D;
        return distanceSqr < size * size;
    }

    // --- flags and tags ---

    public boolean m_20068_() { // isNoGravity
        return this.noGravity;
    }

    public void m_20242_(boolean noGravity) { // setNoGravity
        this.noGravity = noGravity;
    }

    public boolean m_20067_() { // isSilent
        return this.silent;
    }

    public void m_20225_(boolean silent) { // setSilent
        this.silent = silent;
    }

    public void m_20254_(int seconds) { // setSecondsOnFire
        this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20);
    }

    public int m_20094_() { // getRemainingFireTicks
        return this.remainingFireTicks;
    }

    public void m_20095_() { // clearFire
        this.remainingFireTicks = 0;
    }

    public boolean m_20147_() { // isInvulnerable
        return this.invulnerable;
    }

    public void m_20331_(boolean invulnerable) { // setInvulnerable
        this.invulnerable = invulnerable;
    }

    public boolean m_6673_(DamageSource source) { // isInvulnerableTo
        return this.m_213877_() || this.invulnerable && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    public void m_20260_(boolean down) { // setShiftKeyDown
        this.shiftKeyDown = down;
    }

    public boolean m_6047_() { // isCrouching
        return this.shiftKeyDown;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public boolean m_20049_(String tag) { // addTag
        return this.tags.add(tag);
    }

    public Set<String> m_19880_() { // getTags
        return this.tags;
    }

    public Team m_5647_() { // getTeam
        return this.level.m_6188_().m_83500_(this.m_6302_());
    }

    public boolean m_7306_(Entity other) { // is
        return this == other;
    }

    // --- collisions and pushing ---

    public boolean m_5829_() { // canBeCollidedWith
        return false;
    }

    public boolean m_7337_(Entity other) { // canCollideWith
        return other.m_5829_() && this.vehicle != other && other.vehicle != this;
    }

    public boolean m_6087_() { // isPickable
        return false;
    }

    public boolean m_6094_() { // isPushable
        return false;
    }

    /** Pushes this entity and the other apart sideways. */
    public void m_7334_(Entity other) { // push
        if (other.vehicle == this || this.vehicle == other) {
            return;
        }
        double dx = other.x - this.x;
        double dz = other.z - this.z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            double f = Math.min(1.0D, 1.0D / d) * 0.05D / d;
            if (!this.m_20160_()) {
                this.m_5997_(-dx * f, 0.0D, -dz * f);
            }
            if (!other.m_20160_()) {
                other.m_5997_(dx * f, 0.0D, dz * f);
            }
        }
    }

    // --- riding ---

    public boolean m_20329_(Entity vehicle) { // startRiding
        return this.m_7998_(vehicle, false);
    }

    /** Mounts the vehicle; false when already riding it. (Forge's mount event hooks in here.) */
    public boolean m_7998_(Entity vehicle, boolean force) { // startRiding
        if (vehicle == this.vehicle || vehicle == this || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, true))) {
            return false;
        }
        if (this.vehicle != null) {
            this.m_8127_();
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    /** Dismounts. (Forge's dismount event hooks in here.) */
    public void m_8127_() { // stopRiding
        if (this.vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, this.vehicle, false))) {
            Entity old = this.vehicle;
            this.vehicle = null;
            old.passengers.remove(this);
        }
    }

    public Entity m_20202_() { // getVehicle
        return this.vehicle;
    }

    public List<Entity> m_20197_() { // getPassengers
        return List.copyOf(this.passengers);
    }

    public boolean m_20160_() { // isVehicle
        return !this.passengers.isEmpty();
    }

    public void m_7332_(Entity passenger) { // positionRider
        passenger.m_6034_(this.x, this.y + this.m_6048_(), this.z);
    }

    public double m_6048_() { // getPassengersRidingOffset
        return this.type.height * 0.75D;
    }

    public LivingEntity m_6688_() { // getControllingPassenger
        return null;
    }

    /** Forge: whether riders stay on under the given fluid. */
    public boolean canBeRiddenUnderFluidType(FluidType type, Entity rider) {
        return false;
    }

    // --- sounds, events, damage ---

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (!this.silent) {
            this.level.m_6263_(null, this.x, this.y, this.z, sound, this.m_5720_(), volume, pitch);
        }
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    /** Receives an entity event sent by the server with Level.m_7605_. */
    public void m_7822_(byte id) { // handleEntityEvent
    }

    public DamageSources m_269291_() { // damageSources
        return this.level.m_269111_();
    }

    /** Plain entities take no damage; a hit only marks them hurt. */
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (!this.m_6673_(source)) {
            this.f_19864_ = true;
        }
        return false;
    }

    public boolean m_6084_() { // isAlive
        return !this.m_213877_();
    }

    // --- removal ---

    public void m_6074_() { // kill
        this.m_142687_(RemovalReason.KILLED);
    }

    public void m_146870_() { // discard
        this.m_142687_(RemovalReason.DISCARDED);
    }

    /** Marks this entity removed; its level drops it (and calls onRemovedFromWorld) on its next tick. */
    public void m_142687_(RemovalReason reason) { // remove
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        for (Entity passenger : this.m_20197_()) {
            passenger.m_8127_();
        }
        this.m_8127_();
    }

    public boolean m_213877_() { // isRemoved
        return this.removalReason != null;
    }

    public RemovalReason m_146911_() { // getRemovalReason
        return this.removalReason;
    }

    /** Forge: called by the level once it has dropped this entity. */
    public void onRemovedFromWorld() {
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK
    }
}
