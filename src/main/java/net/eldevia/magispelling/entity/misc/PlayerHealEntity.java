/*
 * A short-lived, non-colliding mob that stays on a player while that player's current spell is
 * Spell.HEAL. setOwner stores the player and, when f_46443_ is false, writes the player's m_19879_
 * id into OWNER_ID. When f_46443_ is true, each m_8119_ call reads that id back through findOwner.
 * When f_46443_ is false, m_8119_ removes the entity if it has no owner, the owner's spell or
 * liveness fails, or it is too old; otherwise its position follows the owner.
 */
package net.eldevia.magispelling.entity.misc;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

import org.jetbrains.annotations.Nullable;

public class PlayerHealEntity extends PathfinderMob {
    /**
     * Synched owner entity id, registered as -1, which means no owner and which findOwner never
     * matches.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID =
            SynchedEntityData.m_135353_(PlayerHealEntity.class, EntityDataSerializers.f_135028_);
    @Nullable
    protected Player owner;

    public PlayerHealEntity(EntityType<PlayerHealEntity> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_()
               .m_22268_(Attributes.f_22279_, 0D)
               .m_22268_(Attributes.f_22281_, 0D)
               .m_22268_(Attributes.f_22276_, 2D)
               .m_22268_(Attributes.f_22277_, 0D)
               .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(OWNER_ID, -1);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only damage matching DamageTypes.f_268724_ reaches the superclass; any other source
        // returns false without being applied.
        return source.m_276093_(DamageTypes.f_268724_) && super.m_6469_(source, amount);
    }

    @Override
    protected void m_6153_() {
        if(!this.m_9236_().f_46443_) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_8119_() {
        this.m_20331_(true);
        this.f_19794_ = true;
        this.m_20242_(true);

        if(this.m_9236_().f_46443_) {
            this.findOwner();
        } else {
            // The f_19797_ > 0 guard skips the spell and liveness test on the very first call; the
            // null and age test below still runs then.
            if(this.f_19797_ > 0 && this.owner != null && (!this.owner.m_6084_() || PlayerAccess.getCurrentSpell(this.owner) != Spell.HEAL)) {
                this.m_146870_();
            }

            // With no owner the entity is removed on its first call, so setOwner must come before
            // it. It is also removed once f_19797_ exceeds 90.
            if(this.f_19797_ > 90 || this.owner == null) {
                this.m_146870_();
            }
        }
        super.m_8119_();

        // This runs after super.m_8119_, so the copied owner position and the three f_1979x fields
        // override the superclass step.
        if(this.owner != null && this.owner.m_6084_()) {
            this.m_146884_(this.owner.m_20182_());
            this.f_19790_ = this.owner.f_19790_;
            this.f_19791_ = this.owner.f_19791_;
            this.f_19792_ = this.owner.f_19792_;
        }
    }

    protected void findOwner() {
        int ownerId = this.f_19804_.m_135370_(OWNER_ID);
        // Only ever sets the field: a negative id, or one that does not resolve to a Player,
        // leaves any earlier owner in place.
        if(this.m_9236_().f_46443_ && ownerId >= 0 && this.m_9236_().m_6815_(ownerId) instanceof Player ownerPlayer) {
            this.owner = ownerPlayer;
        }
    }

    @Override
    public boolean m_6783_(double distance) {
        return distance < 1024D;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public boolean m_7337_(Entity entity) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {
        // Nothing
    }

    @Override
    public void m_7334_(Entity entity) {
        // Nothing
    }

    public void setOwner(@Nullable Player owner) {
        this.owner = owner;
        if(!this.m_9236_().f_46443_) {
            // A null owner writes -1, the same value as the default from m_8097_.
            this.f_19804_.m_135381_(OWNER_ID, owner == null ? -1 : owner.m_19879_());
        }
    }
}
