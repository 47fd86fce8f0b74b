package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's LookControl: turns the mob's head (and pitch) toward what it looks at. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * In this stub the head turns right away, unlike Minecraft, where this call only records the
     * spot and the turning happens in tick.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) { // setLookAt
        double dx = entity.m_20185_() - this.mob.m_20185_();
        double dy = entity.m_146892_().f_82480_ - this.mob.m_146892_().f_82480_;
        double dz = entity.m_20189_() - this.mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
        this.mob.f_20885_ = this.mob.f_20885_ + clamp(wrap(yaw - this.mob.f_20885_), maxYaw);
        this.mob.m_146926_(this.mob.m_146909_() + clamp(wrap(pitch - this.mob.m_146909_()), maxPitch));
    }

    private static float wrap(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    private static float clamp(float value, float max) {
        return Math.max(-max, Math.min(max, value));
    }
}
