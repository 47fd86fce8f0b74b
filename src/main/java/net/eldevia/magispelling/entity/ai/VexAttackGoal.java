/*
 * Target goal that points an owned Vex at whatever its player owner last hurt, as returned by
 * m_21214_. canUse stores that entity and fires only when the owner's m_21215_ differs from the
 * saved timestamp. start then sets the target and saves the timestamp, so the same event is not
 * acted on twice. The overridden check refuses the owner and any vex with the same owner before
 * deferring to TargetGoal.
 */
package net.eldevia.magispelling.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.eldevia.magispelling.entity.VexAccess;

import org.jetbrains.annotations.Nullable;

public class VexAttackGoal extends TargetGoal {
    protected final Vex vex;
    @Nullable
    protected LivingEntity ownerLastHurt;
    /**
     * Starts at 0, so an owner whose m_21215_ is still 0 never triggers the goal.
     */
    protected int timestamp;

    public VexAttackGoal(Vex vex) {
        super(vex, false);
        this.vex = vex;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        Player player = VexAccess.getOwner(vex);
        if (player != null) {
            this.ownerLastHurt = player.m_21214_();
            return player.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_);
        } else return false;
    }

    @Override
    protected boolean m_26150_(@Nullable LivingEntity entity, TargetingConditions conditions) {
        Player owner = VexAccess.getOwner(vex);
        if (owner != null) {
            // Owners are compared by reference, so a vex held by a different Player object with
            // the same UUID is not excluded here.
            if (entity instanceof Vex otherVex && VexAccess.getOwner(otherVex) == owner) return false;
            if (entity == owner) return false;
        }
        return super.m_26150_(entity, conditions);
    }

    @Override
    public void m_8056_() {
        // Uses the entity cached by canUse rather than querying the owner again.
        this.f_26135_.m_6710_(this.ownerLastHurt);
        Player player = VexAccess.getOwner(vex);
        if (player != null) this.timestamp = player.m_21215_();
        super.m_8056_();
    }
}
