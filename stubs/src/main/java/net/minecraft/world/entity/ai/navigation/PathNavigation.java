package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's PathNavigation: walks the mob straight toward a spot or an entity (no pathfinding). */
public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * This stub always returns true, unlike Minecraft, which returns false when it finds no path.
     */
    public boolean m_5624_(Entity entity, double speed) { // moveTo(entity)
        this.targetEntity = entity;
        this.targetPos = null;
        this.speedModifier = speed;
        return true;
    }

    /**
     * This also returns true for any spot, whether it can be reached or not.
     */
    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo(x, y, z)
        this.targetEntity = null;
        this.targetPos = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    public void m_26573_() { // stop
        this.targetEntity = null;
        this.targetPos = null;
        this.mob.f_20902_ = 0.0F;
    }

    public boolean m_26571_() { // isDone
        return this.targetEntity == null && this.targetPos == null;
    }

    /** Faces the goal and walks forward; stops within a block of it. */
    public void m_7638_() { // tick
        Vec3 goal = this.targetEntity != null ? this.targetEntity.m_20182_() : this.targetPos;
        if (goal == null) {
            return;
        }
        double dx = goal.f_82479_ - this.mob.m_20185_();
        double dz = goal.f_82481_ - this.mob.m_20189_();
        if (dx * dx + dz * dz < 1.0D || this.targetEntity != null && this.targetEntity.m_213877_()) {
            this.m_26573_();
            return;
        }
        this.mob.m_146922_((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
        this.mob.m_7910_((float) (this.speedModifier * this.mob.m_21133_(Attributes.f_22279_)));
        this.mob.f_20902_ = 1.0F;
    }
}
