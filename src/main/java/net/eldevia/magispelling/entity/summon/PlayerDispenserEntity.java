/*
 * A summoned spawner that, while its synced IN_MOTION flag is false, counts down spawnCooldown and
 * spawns a PlayerIllashooterEntity every 60 calls of m_8119_ until Config.COMMON.ILLASHOOTER_LIMIT
 * is reached. It tracks its shooters by UUID in a list that the shooters themselves also add to
 * and remove from, and it prunes that list through EntityTracker lookups. It keeps its owning
 * player's UUID and registers itself in that player's PlayerAccess dispenser list on every call.
 * It removes itself from that list when killed or discarded. IN_MOTION is cleared when m_20096_()
 * returns true or when m_142535_ runs, and clearing it lets spawning proceed.
 */
package net.eldevia.magispelling.entity.summon;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.util.EntityTracker;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public class PlayerDispenserEntity extends PathfinderMob {

	/**
	 * Synced flag that pauses the spawn countdown in m_8119_ while it is true. It starts false in
	 * m_8097_ and is only changed where f_46443_ is false.
	 */
	private static final EntityDataAccessor<Boolean> IN_MOTION = SynchedEntityData.m_135353_(PlayerDispenserEntity.class,
			EntityDataSerializers.f_135035_);
	
	@Nullable
	private UUID ownerId;
	/**
	 * UUIDs of the shooters this dispenser spawned. Its size is compared against the config limit,
	 * and PlayerIllashooterEntity reads and writes it directly through getShooterList.
	 */
	private final List<UUID> shooters = new ArrayList<>();

	/**
	 * Calls of m_8119_ left before the next spawn attempt, reset to 60 after each spawn. It can go
	 * below zero while the limit is reached, so a spawn happens on the first call after a slot
	 * frees up.
	 */
	private int spawnCooldown = 60;
	
	public PlayerDispenserEntity(EntityType<PlayerDispenserEntity> entityType, Level world) {
		super(entityType, world);
	}
	
	public static AttributeSupplier createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.0)
				.m_22268_(Attributes.f_22276_, 15.0)
				.m_22268_(Attributes.f_22281_, 0.0)
				.m_22268_(Attributes.f_22277_, 32.0)
				.m_22265_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(IN_MOTION, false);
	}
	
	@Override
    public void m_7380_(CompoundTag compoundNBT) {
		super.m_7380_(compoundNBT);
		compoundNBT.m_128405_("SpawnCooldown", spawnCooldown);
		if (ownerId != null)
			compoundNBT.m_128362_("Owner", ownerId);
		// Each UUID is wrapped in its own CompoundTag under "UUID", the shape m_7378_ reads back.
		// An empty list writes no tag at all.
		if (!shooters.isEmpty()) {
			ListTag summonedShooters = new ListTag();
			for (UUID uuid : shooters) {
				CompoundTag shooterTag = new CompoundTag();
				shooterTag.m_128362_("UUID", uuid);
				summonedShooters.add(shooterTag);
			}
			compoundNBT.m_128365_("SummonedShooters", summonedShooters);
		}
	}
	
	@Override
	public void m_7378_(CompoundTag compoundNBT) {
		super.m_7378_(compoundNBT);
		// State is restored only where f_46443_ is false. The shooter list is cleared before
		// refilling so a reload never duplicates entries, and it is left untouched when the tag is
		// absent.
		if (!m_9236_().f_46443_) {
			spawnCooldown = compoundNBT.m_128451_("SpawnCooldown");
			if (compoundNBT.m_128403_("Owner"))
				ownerId = compoundNBT.m_128342_("Owner");
			if (compoundNBT.m_128425_("SummonedShooters", 9)) {
				shooters.clear();
				ListTag shooterList = compoundNBT.m_128437_("SummonedShooters", 10);
				for (int i = 0; i < shooterList.size(); i++) {
					CompoundTag shooterTag = shooterList.m_128728_(i);
					shooters.add(shooterTag.m_128342_("UUID"));
				}
			}
		}
	}
	
	public boolean isInMotion() {
		return this.f_19804_.m_135370_(IN_MOTION);
	}
	
	public void setInMotion(boolean value) {
		if (!m_9236_().f_46443_) {
			this.f_19804_.m_135381_(IN_MOTION, value);
		}
	}
	
	/**
	 * Resolves the stored UUID through EntityTracker on every call, so it returns null when
	 * nothing is found or the entity is not a Player.
	 */
	@Nullable
	public Player getOwner() {
		if (ownerId != null) {
			Entity entity = EntityTracker.getEntity(ownerId);
			if (entity instanceof Player) {
				return (Player)entity;
			}
		}
		return null;
	}
	
	public void setOwner(@Nullable Player player) {
		if (!m_9236_().f_46443_) {
			this.ownerId = player != null ? player.m_20148_() : null;
		}
	}
	
	@Override
	public void m_8119_() {
		if (!m_9236_().f_46443_) {
			if (this.m_6084_()) {
				// The countdown, spawning and pruning run only while IN_MOTION is false.
				if (!isInMotion()) {
					this.m_20256_(this.m_20184_().m_82542_(0.0D, 1.0D, 0.0D));
					this.spawnCooldown--;
				
					// Example: starting from 60, the 60th call brings spawnCooldown to 0 and
					// spawns if fewer shooters than the limit exist. At the limit it keeps
					// falling, and a spawn happens as soon as updateShooterList drops an entry.
					if (spawnCooldown <= 0 && shooters.size() < Config.COMMON.ILLASHOOTER_LIMIT.get()) {
						m_5496_(SoundEvents.f_11798_, 1.0F, 1.0F);
						spawnCooldown = 60;
						PlayerIllashooterEntity shooter = ModEntities.PLAYER_ILLASHOOTER.get()
								.m_20615_(this.m_9236_());
						if (shooter != null) {
							// The shooter starts at the dispenser's position and joins its team.
							// It gets this dispenser and the current owner player as owners before
							// it is added to the level, and its UUID is recorded only if creation
							// succeeded.
							shooter.m_20219_(this.m_20182_());
							shooter.m_20334_(0.0D, 0.5D, 0.0D);
							EntityUtil.addSummonToTeam(this, shooter);
							shooter.setOwner(this);
							shooter.setPlayerOwner(getOwner());
							m_9236_().m_7967_(shooter);
							shooters.add(shooter.m_20148_());
						}
					}
					// Pruning runs after the spawn step, so the size checked on the next call no
					// longer counts shooters that were removed.
					updateShooterList();
				}
			}
			if (this.m_20096_()) {
				this.setInMotion(false);
			}
			// Keep track of all active dispensers
			if (getOwner() != null) {
				// The entry is re-added on each call if missing. onRemovedFromWorld is the only
				// method here that takes it out.
				List<UUID> list = PlayerAccess.getDispensers(getOwner());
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
	
	protected void updateShooterList() {
		if (!m_9236_().f_46443_) {
			// Iterates a copy because entries are removed from shooters during the loop. A UUID is
			// dropped when EntityTracker returns no PlayerIllashooterEntity, when m_6084_() is
			// false, or when the shooter's owner is a different dispenser. A shooter whose owner
			// is null is kept.
			List<UUID> listCopy = new ArrayList<UUID>(shooters);
			for (UUID uuid : listCopy) {
				Entity shooter = EntityTracker.getEntity(uuid);
				if (shooter instanceof PlayerIllashooterEntity) {
					Entity owner = ((PlayerIllashooterEntity) shooter).getOwner();
					// Check for invalid, dead, or detached summons
					if (!shooter.m_6084_()) {
						shooters.remove(uuid);
					}
					else if (owner != null && !owner.m_20148_().equals(this.m_20148_())) {
						shooters.remove(uuid);
					}
				}
				else {
					shooters.remove(uuid);
				}
			}
		}
	}
	
	/**
	 * Returns the live list, not a copy. Shooters add themselves in their m_8119_ and remove
	 * themselves in onRemovedFromWorld.
	 */
	public List<UUID> getShooterList() {
		return shooters;
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12600_;
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_DISPENSER_DESTROY.get();
	}
	
    @Override
    public boolean m_142535_(float fallDistance, float dmgMult, DamageSource source) {
    	// Clearing IN_MOTION here resumes the spawn countdown in m_8119_. The method returns false
    	// in every case.
    	if (isInMotion()) {
        	m_5496_(IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_DISPENSER_OPEN.get(), 1.0F, 1.0F);
        	setInMotion(false);
        }
    	return false;
    }
    
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Runs only when f_46443_ is true, the reverse of the guard used elsewhere. It spawns one
		// particle at the entity's position, with each velocity component a random value times
		// 0.02.
		if (this.m_9236_().f_46443_) {
	         double motionX = this.f_19796_.m_188583_() * 0.02D;
	         double motionY = this.f_19796_.m_188583_() * 0.02D;
	         double motionZ = this.f_19796_.m_188583_() * 0.02D;
	         this.m_9236_().m_7106_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), motionX, motionY, motionZ);
		}
	}
    
    @Override
	public void onRemovedFromWorld() {
		super.onRemovedFromWorld();
		Player owner = getOwner();
		// Only KILLED and DISCARDED take the entry out of the owner's dispenser list. Any other
		// removal reason leaves it there.
		if (owner != null && (this.m_146911_() == Entity.RemovalReason.KILLED || this.m_146911_() == Entity.RemovalReason.DISCARDED)) {
			PlayerAccess.getDispensers(owner).remove(this.m_20148_());
		}
	}

	@Override
	protected void m_6153_() {
		// Removes the entity at once with reason KILLED, which onRemovedFromWorld then treats as a
		// reason to unregister from the owner.
		if(!this.m_9236_().f_46443_) {
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}
	
	@Override
	public boolean m_6785_(double distance) {
		return false;
	}

}
