/*
 * Unlike Minecraft, where Raider extends PatrollingMonster, this stub extends Monster and keeps
 * the patrol-leader flag itself.
 */
package net.minecraft.world.entity.raid;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Raider: a monster that can belong to a raid, lead it and celebrate a lost raid. */
public abstract class Raider extends Monster {
    private static final EntityDataAccessor<Boolean> IS_CELEBRATING = SynchedEntityData.m_135353_(Raider.class, EntityDataSerializers.f_135035_);
    @Nullable
    private Raid raid;
    boolean canJoinRaid;
    private boolean patrolLeader;

    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        super.m_8097_();
        this.f_19804_.m_135372_(IS_CELEBRATING, false);
    }

    @Override
    protected void m_8099_() { // registerGoals
        super.m_8099_();
        this.f_21345_.m_25352_(5, new RaiderCelebration(this));
    }

    @Nullable
    public Raid m_37885_() { // getCurrentRaid
        return raid;
    }

    public void m_37851_(@Nullable Raid raid) { // setCurrentRaid
        this.raid = raid;
    }

    public void m_37897_(boolean canJoinRaid) { // setCanJoinRaid
        this.canJoinRaid = canJoinRaid;
    }

    public boolean m_37888_() { // isCelebrating
        return this.f_19804_.m_135370_(IS_CELEBRATING);
    }

    public void m_37899_(boolean celebrating) { // setCelebrating
        this.f_19804_.m_135381_(IS_CELEBRATING, celebrating);
    }

    public abstract SoundEvent m_7930_(); // getCelebrateSound

    public boolean m_7490_() { // canBeLeader
        return true;
    }

    public void m_33075_(boolean leader) { // setPatrolLeader
        this.patrolLeader = leader;
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128379_("CanJoinRaid", canJoinRaid);
        tag.m_128379_("PatrolLeader", patrolLeader);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        // Only the two flags are read back, while Minecraft's Raider also saves its wave and raid
        // id, so a reloaded raider here has no raid.
        super.m_7378_(tag);
        canJoinRaid = tag.m_128471_("CanJoinRaid");
        patrolLeader = tag.m_128471_("PatrolLeader");
    }

    /** Celebrates (sound, hops) while its raid is lost and it has no target. */
    public class RaiderCelebration extends Goal {
        private final Raider mob;

        RaiderCelebration(Raider mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() { // canUse
            Raid raid = mob.m_37885_();
            return mob.m_6084_() && mob.m_5448_() == null && raid != null && raid.m_37768_();
        }

        @Override
        public void m_8056_() { // start
            mob.m_37899_(true);
        }

        @Override
        public void m_8041_() { // stop
            mob.m_37899_(false);
        }

        @Override
        public void m_8037_() { // tick
            if (!mob.m_20067_() && mob.m_217043_().m_188503_(100) == 0) {
                mob.m_5496_(mob.m_7930_(), 1.0F, mob.m_6100_());
            }
            if (mob.m_20096_() && mob.m_217043_().m_188503_(50) == 0) {
                mob.m_20256_(mob.m_20184_().m_82520_(0.0, 0.42, 0.0));
            }
        }
    }
}
