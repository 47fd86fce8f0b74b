package net.minecraft.world.entity;

import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Mob: goals and target goals ticked each server tick, a target, plain navigation and looking. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected final PathNavigation f_21344_ = new PathNavigation(this); // navigation
    protected final LookControl f_21365_ = new LookControl(this); // lookControl
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() { // registerGoals
    }

    @Override
    protected void m_6140_() { // serverAiStep
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
    }

    public LivingEntity m_5448_() { // getTarget
        return this.target;
    }

    /** Sets the target. (Forge's LivingChangeTargetEvent hooks in here.) */
    public void m_6710_(LivingEntity target) { // setTarget
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        if (target != this.target && MinecraftForge.EVENT_BUS.post(event)) return;
        this.target = event.getNewTarget();
    }

    public PathNavigation m_21573_() { // getNavigation
        return this.f_21344_;
    }

    public LookControl m_21563_() { // getLookControl
        return this.f_21365_;
    }

    /** Hits the target with this mob's attack damage. */
    public boolean m_7327_(Entity target) { // doHurtTarget
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
        if (hit) {
            this.m_21335_(target);
        }
        return hit;
    }

    public SpawnGroupData m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { // finalizeSpawn
        return data;
    }

    /** Whether this mob despawns far from players (despawning is not modeled). */
    public boolean m_6785_(double distanceSqr) { // removeWhenFarAway
        return true;
    }
}
