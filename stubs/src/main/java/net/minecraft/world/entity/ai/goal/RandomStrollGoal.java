package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random spot up to 10 blocks away. */
public class RandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_217043_().m_188503_(120) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        // This stub takes any spot within 10 blocks on each axis without checking it, unlike
        // Minecraft, which looks for a reachable one.
        double x = this.mob.m_20185_() + this.mob.m_217043_().m_188503_(21) - 10;
        double z = this.mob.m_20189_() + this.mob.m_217043_().m_188503_(21) - 10;
        this.mob.m_21573_().m_26519_(x, this.mob.m_20186_(), z, this.speedModifier);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
