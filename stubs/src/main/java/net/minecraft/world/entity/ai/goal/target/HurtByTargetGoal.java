package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Stand-in for Minecraft's HurtByTargetGoal: targets whatever last hurt the mob, once per new hit. */
public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob, true);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        return this.f_26135_.m_21213_() != this.timestamp && this.m_26150_(this.f_26135_.m_21188_(), TargetingConditions.f_26872_);
    }

    /**
     * This stub never alerts nearby mobs, unlike Minecraft, where the setAlertOthers option does.
     */
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.timestamp = this.f_26135_.m_21213_();
    }
}
