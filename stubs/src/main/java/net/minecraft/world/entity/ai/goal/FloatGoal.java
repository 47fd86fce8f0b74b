package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's FloatGoal: swim up in liquids; the flat world has none, so it never runs. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return false;
    }

    @Override
    public void m_8037_() {
        this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
    }
}
