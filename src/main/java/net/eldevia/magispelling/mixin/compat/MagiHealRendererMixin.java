/*
 * Replaces MagiHealRenderer's scale with a curve that scales only X and Z, driven by f_19797_ plus
 * partialTick.
 */
package net.eldevia.magispelling.mixin.compat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yellowbrossproductions.illageandspillage.client.render.MagiHealRenderer;
import com.yellowbrossproductions.illageandspillage.entities.MagiHealEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(MagiHealRenderer.class)
public class MagiHealRendererMixin {

    @Inject(
            at = @At("HEAD"),
            method = "scale",
            remap = false,
            cancellable = true
    )
    private void smoothScale(MagiHealEntity entity, PoseStack poseStack, float partialTick, CallbackInfo info) {
        info.cancel();

        float time = entity.f_19797_ + partialTick;
        float start = Math.min(time / 6.0f, 1.0f);
        float progress = 1.0f + (time - 6.0f) / 200.0f;
        float multiplier = Math.max(0.0f, 1.0f - (time - 130.0f) / 10.0f);
        float end = progress * multiplier;
        // The width grows from 0 to 1 over the first 6 ticks, then grows by 1/200 per tick, then
        // shrinks to zero between ticks 130 and 140. For example, time 3 gives 0.5, time 106 gives
        // 1.5, time 135 gives 1.645 × 0.5 ≈ 0.82, and time 140 onward gives 0.
        float scale = time <= 6.0f ? start : progress;
        scale = time <= 130.0f ? scale : end;
        poseStack.m_85841_(scale, 1.0f, scale);
    }
}
