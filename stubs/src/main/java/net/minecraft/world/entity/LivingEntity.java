package net.minecraft.world.entity;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.common.MinecraftForge;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

/** Stand-in for Minecraft's LivingEntity: health (synced), attributes, effects, hands and armor, item use, damage and death, plain walking by input. */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_); // DATA_HEALTH_ID

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public int f_20916_; // hurtTime
    public int f_20917_; // hurtDuration
    public int f_20919_; // deathTime
    public float f_20883_; // yBodyRot
    public float f_20884_; // yBodyRotO
    public float f_20885_; // yHeadRot
    public float f_20886_; // yHeadRotO
    public float f_20900_; // xxa
    public float f_20901_; // yya
    public float f_20902_; // zza
    public boolean f_20911_; // swinging
    public InteractionHand f_20912_; // swingingArm
    public int f_20913_; // swingTime
    private float speed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        this.f_19804_.m_135372_(f_20961_, 1.0F);
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128350_("Health", this.m_21223_());
        // Vanilla writes no MaxHealth key here; it saves every attribute in an Attributes list
        // instead.
        tag.m_128347_("MaxHealth", this.m_21172_(Attributes.f_22276_)); // the base value, as vanilla's Attributes list keeps it
        ListTag effects = new ListTag();
        for (MobEffectInstance effect : this.activeEffects.values()) {
            effects.add(effect.m_19555_(new CompoundTag()));
        }
        tag.m_128365_("ActiveEffects", effects);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128441_("MaxHealth")) {
            this.m_21051_(Attributes.f_22276_).m_22100_(tag.m_128459_("MaxHealth"));
        }
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        ListTag effects = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.m_19560_(effects.m_128728_(i));
            if (effect != null) {
                this.activeEffects.put(effect.m_19544_(), effect);
            }
        }
    }

    // --- health and attributes ---

    public float m_21223_() { // getHealth
        return this.f_19804_.m_135370_(f_20961_);
    }

    public void m_21153_(float health) { // setHealth
        this.f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(health, this.m_21233_())));
    }

    public float m_21233_() { // getMaxHealth
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    /**
     * Forge's LivingHealEvent is not fired in this stub, so handlers can't change or cancel the
     * amount as they can under Forge.
     */
    public void m_5634_(float amount) { // heal
        if (this.m_21223_() > 0.0F) {
            this.m_21153_(this.m_21223_() + amount);
        }
    }

    public boolean m_21224_() { // isDeadOrDying
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    public AttributeMap m_21204_() { // getAttributes
        return this.attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        return this.attributes.m_22181_(attribute);
    }

    public double m_21172_(Attribute attribute) { // getAttributeBaseValue
        return this.attributes.m_22185_(attribute);
    }

    public int m_21230_() { // getArmorValue
        return (int) Math.floor(this.m_21133_(Attributes.f_22284_));
    }

    // --- effects ---

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        if (!this.m_7301_(effect)) {
            return false;
        }
        MobEffectInstance old = this.activeEffects.get(effect.m_19544_());
        // Vanilla also applies the effect's attribute modifiers and fires Forge's effect events
        // when adding; here the instance is only stored or merged.
        if (old == null) {
            this.activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return old.m_19558_(effect);
    }

    /**
     * Always true in this stub; vanilla refuses some effects, such as regeneration and poison for
     * undead mobs.
     */
    public boolean m_7301_(MobEffectInstance effect) { // canBeAffected
        return true;
    }

    /** Whether splash potions may affect this entity. */
    public boolean m_5801_() { // isAffectedByPotions
        return true;
    }

    public boolean m_21219_() { // removeAllEffects
        boolean any = !this.activeEffects.isEmpty();
        this.activeEffects.clear();
        return any;
    }

    public Collection<MobEffectInstance> m_21220_() { // getActiveEffects
        return this.activeEffects.values();
    }

    protected void m_21217_() { // tickEffects
        Iterator<MobEffectInstance> it = this.activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().m_19552_(this)) {
                it.remove();
            }
        }
    }

    // --- ticking, moving ---

    /** One game tick: base tick (hurt time, effects, death), item in use, then movement. (Forge's LivingTickEvent hooks in at the start.) */
    @Override
    public void m_8119_() { // tick
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        this.m_6075_();
        this.m_21329_();
        this.m_8107_();
        this.f_20883_ = this.m_146908_();
        if (!(this instanceof Mob)) {
            this.f_20885_ = this.m_146908_();
        }
    }

    @Override
    public void m_6075_() { // baseTick
        super.m_6075_();
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
        if (this.f_20916_ > 0) {
            this.f_20916_--;
        }
        if (!this.m_9236_().f_46443_) {
            this.m_21217_();
        }
        if (this.m_21224_() && !this.m_213877_()) {
            this.m_6153_();
        }
    }

    /**
     * Vanilla also broadcasts entity event 60 (the death particles) before removal at 20 ticks;
     * this stub only removes the entity.
     */
    protected void m_6153_() { // tickDeath
        this.f_20919_++;
        if (this.f_20919_ >= 20 && !this.m_9236_().f_46443_) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    /** Runs the AI (server side), then moves by the input, steered by a riding player when there is one. */
    public void m_8107_() { // aiStep
        if (this.m_6107_()) {
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (!this.m_9236_().f_46443_) {
            this.m_6140_();
        }
        Vec3 input = new Vec3(this.f_20900_, this.f_20901_, this.f_20902_);
        if (this.m_6688_() instanceof Player controller && this.m_6084_()) {
            Vec3 ridden = this.m_274312_(controller, input);
            this.m_274498_(controller, ridden);
            this.m_7910_(this.m_245547_(controller));
            this.m_7023_(ridden);
        } else {
            this.m_7023_(input);
        }
        this.m_6138_();
    }

    protected void m_6140_() { // serverAiStep
    }

    protected boolean m_6107_() { // isImmobile
        return this.m_21224_();
    }

    /** Turns the input into motion along the facing, moves, then applies gravity and friction. */
    public void m_7023_(Vec3 input) { // travel
        double lenSqr = input.f_82479_ * input.f_82479_ + input.f_82481_ * input.f_82481_;
        if (lenSqr > 1.0E-7D) {
            double scale = this.speed / Math.max(1.0D, Math.sqrt(lenSqr));
            double sin = Math.sin(this.m_146908_() * Math.PI / 180.0D);
            double cos = Math.cos(this.m_146908_() * Math.PI / 180.0D);
            double sx = input.f_82479_ * scale;
            double sz = input.f_82481_ * scale;
            this.m_20256_(this.m_20184_().m_82520_(sx * cos - sz * sin, 0.0D, sz * cos + sx * sin));
        }
        this.m_6478_(this.m_20184_());
        Vec3 motion = this.m_20184_();
        // Ground friction is fixed at 0.546, vanilla's 0.6 × 0.91 for an ordinary block; vanilla
        // takes the friction of the block below, so ice slides there but not here.
        double friction = this.m_20096_() ? 0.546D : 0.91D;
        double my = this.m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.08D;
        this.m_20334_(motion.f_82479_ * friction, my * 0.98D, motion.f_82481_ * friction);
        this.m_267651_(false);
    }

    protected void m_274498_(Player controller, Vec3 input) { // tickRidden
    }

    protected Vec3 m_274312_(Player controller, Vec3 input) { // getRiddenInput
        return input;
    }

    protected float m_245547_(Player controller) { // getRiddenSpeed
        return this.speed;
    }

    public void m_267651_(boolean flying) { // calculateEntityAnimation
        // Walk animations are not modeled.
    }

    public void m_7910_(float speed) { // setSpeed
        this.speed = speed;
    }

    public float m_6113_() { // getSpeed
        return this.speed;
    }

    protected void m_6138_() { // pushEntities
        for (Entity other : this.m_9236_().m_45933_(this, this.m_20191_())) {
            if (other.m_6094_()) {
                this.m_7324_(other);
            }
        }
    }

    protected void m_7324_(Entity other) { // doPush
        other.m_7334_(this);
    }

    @Override
    public boolean m_6094_() { // isPushable
        return this.m_6084_();
    }

    @Override
    public boolean m_6087_() { // isPickable
        return !this.m_213877_();
    }

    /**
     * Vanilla restarts only a swing past its first half and sends the animation to clients; this
     * stub always restarts it and sends nothing.
     */
    public void m_6674_(InteractionHand hand) { // swing
        this.f_20911_ = true;
        this.f_20913_ = 0;
        this.f_20912_ = hand;
    }

    protected void m_21203_() { // updateSwingTime
        if (this.f_20911_ && ++this.f_20913_ >= 6) {
            this.f_20913_ = 0;
            this.f_20911_ = false;
        }
    }

    /**
     * Vanilla also returns false when the two eye positions are more than 128 blocks apart; this
     * stub has no distance limit.
     */
    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != this.m_9236_()) {
            return false;
        }
        ClipContext clip = new ClipContext(this.m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        return this.m_9236_().m_45547_(clip).m_6662_() == HitResult.Type.MISS;
    }

    public float m_6100_() { // getVoicePitch
        return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    public HumanoidArm m_5737_() { // getMainArm
        return HumanoidArm.RIGHT;
    }

    public boolean m_5803_() { // isSleeping
        return this.sleepingPos != null;
    }

    public void m_21250_(BlockPos pos) { // startSleeping
        this.sleepingPos = pos;
    }

    public void m_5796_() { // stopSleeping
        this.sleepingPos = null;
    }

    // --- damage ---

    /** Damage: the recent-hit window, armor, health loss, the attacker's bookkeeping, totems and death. (Forge's LivingAttackEvent hooks in at the start.) */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.m_21224_()) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) {
            return false;
        }
        boolean fresh = true;
        if (this.f_19802_ > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
            fresh = false;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = 10;
        }
        // Vanilla also checks shield blocking and knocks the entity back from the attacker around
        // here; this stub applies neither.
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6703_(attacker);
            attacker.m_21335_(this);
        }
        if (this.m_21224_()) {
            if (!this.m_21262_(source)) {
                SoundEvent death = this.m_5592_();
                if (death != null) {
                    this.m_5496_(death, 1.0F, this.m_6100_());
                }
                this.m_6667_(source);
            }
        } else if (fresh) {
            SoundEvent hurt = this.m_7975_(source);
            if (hurt != null) {
                this.m_5496_(hurt, 1.0F, this.m_6100_());
            }
        }
        return true;
    }

    /** Takes armor off the amount and the rest off health. (Forge's LivingHurtEvent hooks in at the start.) */
    protected void m_6475_(DamageSource source, float amount) { // actuallyHurt
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            float armor = this.m_21230_();
            // Matches vanilla's formula with zero armor toughness, e.g. armor 10, amount 8: max(2,
            // 6) = 6, so 8 × (1 − 6/25) = 6.08. Toughness, the Resistance effect, enchantment
            // protection and absorption are not applied, and Forge's LivingDamageEvent is not
            // fired.
            amount *= 1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F)) / 25.0F;
        }
        if (amount != 0.0F) {
            this.m_21153_(this.m_21223_() - amount);
        }
    }

    /** A vanilla totem of undying in a hand saves the entity from death. */
    private boolean m_21262_(DamageSource source) { // checkTotemDeathProtection
        if (source.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = this.m_21120_(hand);
            if (stack.m_150930_(Items.f_42747_) && ForgeHooks.onLivingUseTotem(this, source, stack, hand)) {
                stack.m_41774_(1);
                this.m_21153_(1.0F);
                this.m_21219_();
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
                this.m_9236_().m_7605_(this, (byte) 35);
                return true;
            }
        }
        return false;
    }

    /**
     * Vanilla fires Forge's LivingDeathEvent and drops loot and experience before event 3; this
     * stub only broadcasts event 3.
     */
    public void m_6667_(DamageSource source) { // die
        this.m_9236_().m_7605_(this, (byte) 3);
    }

    @Override
    public void m_6074_() { // kill
        this.m_6469_(this.m_269291_().m_287172_(), Float.MAX_VALUE);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        // Vanilla also subtracts the Jump Boost level from the distance and fires Forge's
        // LivingFallEvent; neither happens here. E.g. distance 5.5, multiplier 1 gives ceil(2.5) =
        // 3.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) {
            return false;
        }
        this.m_6469_(source, damage);
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) { // getHurtSound
        return null;
    }

    protected SoundEvent m_5592_() { // getDeathSound
        return null;
    }

    public LivingEntity m_21188_() { // getLastHurtByMob
        return this.lastHurtByMob;
    }

    public int m_21213_() { // getLastHurtByMobTimestamp
        return this.lastHurtByMobTimestamp;
    }

    public void m_6703_(LivingEntity attacker) { // setLastHurtByMob
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public LivingEntity m_21214_() { // getLastHurtMob
        return this.lastHurtMob;
    }

    public int m_21215_() { // getLastHurtMobTimestamp
        return this.lastHurtMobTimestamp;
    }

    public void m_21335_(Entity target) { // setLastHurtMob
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    // --- hands and armor ---

    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        this.equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { // getMainHandItem
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    /** Tells clients (entity event 47 or 48) that the item in that hand broke. */
    public void m_21190_(InteractionHand hand) { // broadcastBreakEvent
        this.m_9236_().m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48));
    }

    // --- using an item (holding right click) ---

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = this.m_21120_(hand);
        // Forge's LivingEntityUseItemEvent.Start is not fired, so the duration comes straight from
        // the item.
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.useItem = stack;
            this.useItemRemaining = stack.m_41720_().m_8105_(stack);
            this.usedHand = hand;
        }
    }

    /** Each tick while an item is in use: the item's use tick, until the hand no longer holds it or its time runs out. */
    protected void m_21329_() { // updatingUsingItem
        if (!this.m_6117_()) {
            return;
        }
        if (this.m_21120_(this.usedHand) != this.useItem) {
            this.m_5810_();
            return;
        }
        this.useItem.m_41720_().m_5929_(this.m_9236_(), this, this.useItem, this.useItemRemaining);
        // When the time runs out vanilla completes the use (finishUsingItem, e.g. eating the
        // food); this stub only stops, so nothing is consumed.
        if (this.m_6117_() && --this.useItemRemaining <= 0) {
            this.m_5810_();
        }
    }

    /** Letting go of right click: the item's release, then the use stops. */
    public void m_21253_() { // releaseUsingItem
        if (this.m_6117_()) {
            this.useItem.m_41720_().m_5551_(this.useItem, this.m_9236_(), this, this.useItemRemaining);
        }
        this.m_5810_();
    }

    public void m_5810_() { // stopUsingItem
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    public boolean m_6117_() { // isUsingItem
        return !this.useItem.m_41619_();
    }

    public ItemStack m_21211_() { // getUseItem
        return this.useItem;
    }

    public int m_21212_() { // getUseItemRemainingTicks
        return this.useItemRemaining;
    }

    public InteractionHand m_7655_() { // getUsedItemHand
        return this.usedHand;
    }
}
