package net.eldevia.magispelling.util;

import net.minecraft.client.model.EntityModel;
import net.eldevia.magispelling.client.model.IPlayerModel;

/**
 * Client-side rendering helpers.
 */
public class RenderUtil {
    /**
     * True unless the model is a player model whose parts were replaced after construction. Models
     * without the IPlayerModel hook count as unmodified.
     */
    public static boolean isModelUnmodified(EntityModel<?> model) {
        return !(model instanceof IPlayerModel playerModel) || playerModel.magispelling_isUnmodified();
    }
}
