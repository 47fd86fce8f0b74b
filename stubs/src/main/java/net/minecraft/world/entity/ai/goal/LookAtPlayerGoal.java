package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a class for a while. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private final float probability;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_217043_().m_188501_() >= this.probability) {
            return false;
        }
        // This stub ignores the mob's own target, unlike Minecraft, where a mob that has a target
        // looks at it instead of searching.
        this.lookAt = null;
        double best = this.lookDistance * this.lookDistance;
        for (LivingEntity entity : this.mob.m_9236_().m_45976_(this.lookAtType, this.mob.m_20191_().m_82400_(this.lookDistance))) {
            double d = this.mob.m_20280_(entity);
            if (entity != this.mob && d < best) {
                best = d;
                this.lookAt = entity;
            }
        }
        return this.lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        return this.lookAt.m_6084_() && this.mob.m_20280_(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = 40 + this.mob.m_217043_().m_188503_(40);
    }

    @Override
    public void m_8041_() {
        this.lookAt = null;
    }

    @Override
    public void m_8037_() {
        this.mob.m_21563_().m_24960_(this.lookAt, 10.0F, 10.0F);
        this.lookTime--;
    }
}
