package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Stand-in for Minecraft's TargetGoal: a goal that picks the mob's target and keeps it while it stays valid and in range. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob

    /**
     * This stub ignores mustSee, unlike Minecraft, where that flag makes the goal drop a target
     * left unseen for too long.
     */
    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (this.f_26135_.m_5647_() != null && this.f_26135_.m_5647_() == target.m_5647_()) {
            return false;
        }
        double range = this.f_26135_.m_21133_(Attributes.f_22277_);
        return this.f_26135_.m_20280_(target) <= range * range;
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) { // canAttack
        return target != null && conditions.m_26885_(this.f_26135_, target);
    }
}
