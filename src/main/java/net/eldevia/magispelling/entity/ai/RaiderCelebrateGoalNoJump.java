/*
 * Goal that makes a living Raider with no target celebrate while its raid reports m_37768_. It
 * sets m_37899_ to true on start and to false on stop, and shows or hides the arms of a
 * MagispellerEntity in step with that. It claims the MOVE and JUMP flags but never jumps itself.
 * Each tick it may randomly call m_5496_.
 */
package net.eldevia.magispelling.entity.ai;

import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;

public class RaiderCelebrateGoalNoJump extends Goal {
        private final Raider mob;

        public RaiderCelebrateGoalNoJump(Raider mob) {
            this.mob = mob;
            // Claiming MOVE and JUMP keeps other goals that need those flags from running
            // alongside this one.
            m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        }

        public boolean m_8036_() {
            Raid raid = this.mob.m_37885_();
            // A current target from m_5448_, or a null raid, blocks the goal.
            return this.mob.m_6084_() && this.mob.m_5448_() == null && raid != null && raid.m_37768_();
        }

        @Override
        public void m_8056_() {
            this.mob.m_37899_(true);
            if (this.mob instanceof MagispellerEntity magispeller) magispeller.setShowArms(true);
            super.m_8056_();
        }

        @Override
        public void m_8041_() {
            this.mob.m_37899_(false);
            if (this.mob instanceof MagispellerEntity magispeller) magispeller.setShowArms(false);
            super.m_8041_();
        }

        @Override
        public void m_8037_() {
            // Skipped when m_20067_ is true. Otherwise m_188503_ is rolled against m_183277_(100),
            // and the call happens only on a 0 result, using m_7930_ with 1.0F and m_6100_.
            if (!this.mob.m_20067_() && this.mob.m_217043_().m_188503_(m_183277_(100)) == 0)
                this.mob.m_5496_(this.mob.m_7930_(), 1.0F, this.mob.m_6100_());
            super.m_8037_();
        }
}
