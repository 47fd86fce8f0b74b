/*
 * A summoned ranged fighter that belongs to a PlayerDispenserEntity (ownerId) and, through it, to
 * a player (playerOwnerId). The target goals pick what that player last hit or was hit by.
 * ShootGoal sets the synced ATTACKING flag while the target is alive, close and seen, and m_8119_
 * then fires an arrow every 31 calls. Where f_46443_ is false, each m_8119_ call copies the
 * dispenser's owner into playerOwnerId and re-registers this shooter in the dispenser's live list.
 * onRemovedFromWorld takes it back out. FollowOwnerGoal keeps the shooter near the player whenever
 * it has no live target.
 */
package net.eldevia.magispelling.entity.summon;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.util.EntityTracker;

import org.jetbrains.annotations.Nullable;

public class PlayerIllashooterEntity extends PathfinderMob {

	/**
	 * Synced flag set when ShootGoal starts and cleared when it stops. m_8119_ only counts toward
	 * a shot while it is true.
	 */
	private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(PlayerIllashooterEntity.class,
			EntityDataSerializers.f_135035_);
	
	@Nullable
	private UUID ownerId;
	@Nullable
	private UUID playerOwnerId;
	/**
	 * Calls of m_8119_ counted while ATTACKING. It is reset to 0 on each shot and whenever
	 * ATTACKING is false, so a new engagement always waits the full interval.
	 */
	private int attackTicks;
	
	public PlayerIllashooterEntity(EntityType<PlayerIllashooterEntity> entityType, Level world) {
		super(entityType, world);
	}
	
	public static AttributeSupplier createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.4D)
				.m_22268_(Attributes.f_22276_, 2.0D)
				.m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22265_();
	}
	
    @Override
	protected void m_8099_() {
    	// ShootGoal and FloatGoal share priority 0, ahead of the melee, follow, stroll and look
    	// goals. In the target selector, AttackGoal (what the player hit) ranks before ProtectGoal
    	// (what hit the player), then HurtByTargetGoal.
    	f_21345_.m_25352_(0, new ShootGoal(this));
    	f_21345_.m_25352_(0, new FloatGoal(this));
    	f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
    	f_21345_.m_25352_(2, new FollowOwnerGoal(this));
    	f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6D));
    	f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 15.0f, 1.0F));
    	f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 15.0F));
    	f_21346_.m_25352_(1, new AttackGoal(this));
    	f_21346_.m_25352_(2, new ProtectGoal(this));
    	f_21346_.m_25352_(3, new HurtByTargetGoal(this));
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACKING, false);
	}
	
	@Override
    public void m_7380_(CompoundTag compoundNBT) {
		super.m_7380_(compoundNBT);
		if (ownerId != null)
			compoundNBT.m_128362_("Owner", ownerId);
		if (playerOwnerId != null)
			compoundNBT.m_128362_("PlayerOwner", playerOwnerId);
	}
	
	@Override
	public void m_7378_(CompoundTag compoundNBT) {
		super.m_7378_(compoundNBT);
		// Owner UUIDs are restored only where f_46443_ is false. A missing tag leaves the field
		// unchanged.
		if (!m_9236_().f_46443_) {
			if (compoundNBT.m_128403_("Owner"))
				ownerId = compoundNBT.m_128342_("Owner");
			if (compoundNBT.m_128403_("PlayerOwner"))
				playerOwnerId = compoundNBT.m_128342_("PlayerOwner");
		}
	}
	
	public boolean isAttacking() {
		return this.f_19804_.m_135370_(ATTACKING);
	}
	
	public void setAttacking(boolean value) {
		if (!m_9236_().f_46443_) {
			this.f_19804_.m_135381_(ATTACKING, value);
		}
	}
	
	@Nullable
	public PlayerDispenserEntity getOwner() {
		if (ownerId != null) {
			Entity entity = EntityTracker.getEntity(ownerId);
			if (entity instanceof PlayerDispenserEntity) {
				return (PlayerDispenserEntity)entity;
			}
		}
		return null;
	}
	
	public void setOwner(@Nullable PlayerDispenserEntity dispenser) {
		if (!m_9236_().f_46443_) {
			this.ownerId = dispenser != null ? dispenser.m_20148_() : null;
		}
	}
	
	@Nullable
	public Player getPlayerOwner() {
		if (playerOwnerId != null) {
			Entity entity = EntityTracker.getEntity(playerOwnerId);
			if (entity instanceof Player) {
				return (Player)entity;
			}
		}
		return null;
	}
	
	public void setPlayerOwner(@Nullable Player player) {
		if (!m_9236_().f_46443_) {
			this.playerOwnerId = player != null ? player.m_20148_() : null;
		}
	}
	
	@Override
	public void m_8119_() {
		if (!m_9236_().f_46443_ && this.m_6084_()) {
			if (isAttacking()) {
				// Example: while ATTACKING, calls 1 to 30 only count. On the 31st, attackTicks is
				// 31, so it resets to 0 and an arrow is fired if m_5448_() is non-null, giving one
				// shot every 31 calls. With no target the reset still happens and the shot is
				// skipped.
				this.attackTicks++;
				if (attackTicks > 30) {
					attackTicks = 0;
					if (m_5448_() != null) {
						m_5496_(SoundEvents.f_11798_, 1.0F, 1.0F);
						shootArrow(m_5448_(), 1.0F);
					}
				}
			}
			else {
				attackTicks = 0;
			}
			// Get owner's owner
			if (getOwner() != null) {
				// playerOwnerId follows the dispenser's owner on every call and becomes null when
				// the dispenser's getOwner() returns null. The UUID is re-added to the dispenser's
				// live list whenever the entry is missing.
				setPlayerOwner(getOwner().getOwner());
				List<UUID> list = getOwner().getShooterList();
				if (!list.contains(this.m_20148_())) {
					list.add(this.m_20148_());
				}
			}
		}

		super.m_8119_();
	}
	
	@Override
	public void m_8107_() {
		this.m_21203_();
		super.m_8107_();
	}

	public void shootArrow(LivingEntity target, float dmgMult) {
		// The arrow comes from ProjectileUtil with the given damage multiplier. If m_21205_()
		// holds a BowItem, that item's customArrow may replace it.
		AbstractArrow arrow = getArrow(Items.f_42411_.m_7968_(), dmgMult);
		if (m_21205_().m_41720_() instanceof BowItem) {
			arrow = ((BowItem) m_21205_().m_41720_()).customArrow(arrow);
		}
		// The horizontal offsets start from the shooter's position, and the vertical one starts
		// from the arrow's y. The aim is raised by a fifth of the horizontal distance: for xDif 6
		// and zDif 8 the distance is 10, so 2.0 is added to yDif before m_6686_ with 1.6F and
		// 1.0F.
		final double xDif = target.m_20185_() - this.m_20185_();
		final double yDif = target.m_20227_(0.3333333432674408D) - arrow.m_20186_();
		final double zDif = target.m_20189_() - this.m_20189_();
		final double horizontalDistance = Math.sqrt(xDif * xDif + zDif * zDif);
		arrow.m_36781_(1.0D);
		arrow.m_6686_(xDif, yDif + horizontalDistance * 0.2D, zDif, 1.6F, 1.0F);
		this.m_9236_().m_7967_(arrow);
	}

	protected AbstractArrow getArrow(ItemStack shootableItem, float dmgMult) {
		return ProjectileUtil.m_37300_(this, shootableItem, dmgMult);
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12600_;
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12600_;
	}
	
    @Override
    public boolean m_142535_(float fallDistance, float dmgMult, DamageSource source) {
    	return false;
    }
    
	@Override
    public void m_6667_(DamageSource source) {
		// Before super runs, a Mob whose current target is this shooter is retargeted to the
		// owning dispenser, but only if that dispenser exists in the same level. Other attackers
		// are left alone, and nothing happens where f_46443_ is true.
		if (!this.m_9236_().f_46443_) {
			// Redirect the attacker to the dispenser
	    	if (source.m_7639_() instanceof Mob) {
	    		Mob mob = (Mob) source.m_7639_();
				if (getOwner() != null && getOwner().m_9236_() == this.m_9236_() && mob.m_5448_() == this) {
					mob.m_6710_(getOwner());
				}
			}
		}
    	super.m_6667_(source);
    }
    
	@Override
	public void onRemovedFromWorld() {
		super.onRemovedFromWorld();
		PlayerDispenserEntity dispenser = getOwner();
		// Only KILLED and DISCARDED remove the UUID from the dispenser's live list. Other removal
		// reasons keep it there.
		if (dispenser != null && (this.m_146911_() == Entity.RemovalReason.KILLED || this.m_146911_() == Entity.RemovalReason.DISCARDED)) {
			dispenser.getShooterList().remove(this.m_20148_());
		}
	}
	
	@Override
	public boolean m_6785_(double distance) {
		return false;
	}

	// AI Goals
	
    public static class FollowOwnerGoal extends Goal {
        private final PlayerIllashooterEntity entity;
        
        public FollowOwnerGoal(PlayerIllashooterEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Starts only when there is no live target and the player, in the same level, is more than
         * 12 away by m_20270_. m_8045_ keeps the goal running until within 6, so the shooter
         * closes most of the gap instead of stopping at the edge.
         */
        public boolean m_8036_() {
        	Player player = entity.getPlayerOwner();
            if (!entity.m_9236_().f_46443_ && player != null && player.m_9236_() == entity.m_9236_()) {
                return (entity.m_5448_() == null || !entity.m_5448_().m_6084_())
                		&& entity.m_20270_(player) > 12.0F;
            }
            return false;
        }
        
        public boolean m_8045_() {
        	Player player = entity.getPlayerOwner();
            if (!entity.m_9236_().f_46443_ && player != null && player.m_9236_() == entity.m_9236_()) {
                return (entity.m_5448_() == null || !entity.m_5448_().m_6084_())
                		&& entity.m_20270_(player) > 6.0F;
            }
            return false;
        }

        public void m_8056_() {
        	Player player = entity.getPlayerOwner();
            if (player != null) {
            	this.entity.m_21573_().m_5624_(player, 1.0D);
            }
        }
        
        public void m_8037_() {
        	Player player = entity.getPlayerOwner();
            // The path is re-issued only when f_19797_ is a multiple of 20, so the route to a
            // moving player is refreshed every 20 calls rather than on each call.
            if (player != null && entity.f_19797_ % 20 == 0) {
            	this.entity.m_21573_().m_5624_(player, 1.0D);
            }
        }

        public void m_8041_() {
            // Clears navigation so the shooter doesn't keep walking toward the player after the
            // goal ends.
            this.entity.m_21573_().m_26573_();
        }
        
    }
	
    /**
     * Targets whatever the player owner last hurt, read from m_21214_(). Comparing the stored
     * timestamp with m_21215_() lets each such event start the goal only once. m_26150_ refuses
     * the owner, any shooter with the same player owner, and any dispenser owned by that player.
     */
    public static class AttackGoal extends TargetGoal {
        protected final PlayerIllashooterEntity entity;
        @Nullable
        protected LivingEntity ownerLastHurt;
        protected int timestamp;

        public AttackGoal(PlayerIllashooterEntity entity) {
            super(entity, false);
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
        	Player player = entity.getPlayerOwner();
            if (player != null && player.m_9236_() == entity.m_9236_()) {
                this.ownerLastHurt = player.m_21214_();
                return player.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_);
            }
            return false;
        }
        
        @Override
        protected boolean m_26150_(@Nullable LivingEntity entity, TargetingConditions targetPredicate) {
        	Player owner = this.entity.getPlayerOwner();
            if (owner != null) {
            	// Don't attack the owner or the owner's summons
            	if (entity instanceof PlayerIllashooterEntity && ((PlayerIllashooterEntity) entity).getPlayerOwner() == owner)
            		return false;
            	else if (entity instanceof PlayerDispenserEntity && ((PlayerDispenserEntity) entity).getOwner() == owner)
            		return false;
            	else if (entity == owner)
            		return false;
            }
            return super.m_26150_(entity, targetPredicate);
        }
        
        public void m_8056_() {
            // The target is set before the timestamp is recorded. If the owner can't be resolved
            // at this point, the timestamp keeps its old value and the same event can start the
            // goal again.
            this.f_26135_.m_6710_(this.ownerLastHurt);
        	Player player = entity.getPlayerOwner();
            if (player != null) {
                this.timestamp = player.m_21215_();
            }
            super.m_8056_();
        }
    }
    
    /**
     * Mirror of AttackGoal that uses what last hurt the player (m_21188_) and its timestamp
     * m_21213_, with the same exclusions for the owner and the owner's summons.
     */
    public static class ProtectGoal extends TargetGoal {
        protected final PlayerIllashooterEntity entity;
        @Nullable
        protected LivingEntity ownerLastHurtBy;
        protected int timestamp;

        public ProtectGoal(PlayerIllashooterEntity entity) {
            super(entity, false);
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            Player player = entity.getPlayerOwner();
            if (player != null && player.m_9236_() == entity.m_9236_()) {
                this.ownerLastHurtBy = player.m_21188_();
                return player.m_21213_() != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_);
            }
            return false;
        }
        
        @Override
        protected boolean m_26150_(@Nullable LivingEntity entity, TargetingConditions targetPredicate) {
        	Player owner = this.entity.getPlayerOwner();
            if (owner != null) {
            	// Don't attack the owner or the owner's summons
            	if (entity instanceof PlayerIllashooterEntity && ((PlayerIllashooterEntity) entity).getPlayerOwner() == owner)
            		return false;
            	else if (entity instanceof PlayerDispenserEntity && ((PlayerDispenserEntity) entity).getOwner() == owner)
            		return false;
            	else if (entity == owner)
            		return false;
            }
            return super.m_26150_(entity, targetPredicate);
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            Player player = this.entity.getPlayerOwner();
            if (player != null) {
                this.timestamp = player.m_21213_();
            }
            super.m_8056_();
        }
    }
    
    /**
     * Active only where f_46443_ is false, the target is alive, m_20280_ to it is below 90 and
     * m_142582_ holds. m_8045_ reuses the same test, so the goal stops as soon as any condition
     * fails. The firing itself happens in the entity's m_8119_ through the ATTACKING flag.
     */
    public static class ShootGoal extends Goal {
        private final PlayerIllashooterEntity entity;
    	
        public ShootGoal(PlayerIllashooterEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        }
        
        public boolean m_8036_() {
        	if (!entity.m_9236_().f_46443_) {
	            LivingEntity target = entity.m_5448_();
	            return target != null
	            		&& target.m_6084_()
	            		&& entity.m_20280_(target) < 90
	            		&& entity.m_142582_(target);
        	}
        	else {
        		return false;
        	}
        }
        
        public boolean m_8045_() {
            return this.m_8036_();
        }
        
        public void m_8056_() {
            // Start and stop play different sounds with 1.0F, 1.5F and toggle ATTACKING. That flag
            // is what lets m_8119_ count toward shots.
            entity.m_5496_(SoundEvents.f_12312_, 1.0F, 1.5F);
        	entity.setAttacking(true);
        }
        
        public void m_8037_() {
        	// Navigation is stopped on every call so the shooter stands still while m_21563_ turns
        	// it toward the target with 30.0F for both limits.
        	entity.m_21573_().m_26573_();
        	if (entity.m_5448_() != null)
        		entity.m_21563_().m_24960_(entity.m_5448_(), 30.0F, 30.0F);
        }
        
        public void m_8041_() {
            entity.m_5496_(SoundEvents.f_12311_, 1.0F, 1.5F);
        	entity.setAttacking(false);
        }
        
    }
    
}
