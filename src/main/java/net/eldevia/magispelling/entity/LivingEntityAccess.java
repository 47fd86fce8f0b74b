/*
 * Hooks reached by casting a living entity, which toggle custom rendering for one hand and set
 * potion immunity.
 */
package net.eldevia.magispelling.entity;

import net.minecraft.world.InteractionHand;

public interface LivingEntityAccess {

    void magispelling_setCustomHandRender(InteractionHand hand, boolean render);

    void magispelling_setPotionImmune(boolean immune);

}
