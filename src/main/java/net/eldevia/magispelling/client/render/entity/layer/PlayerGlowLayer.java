/*
 * Draws the player model once more with the player's glow texture, and skips the pass when
 * PlayerAccess reports no texture or a disabled glow layer. Before drawing, each of six inner
 * model parts is made visible only where its paired outer part is hidden, and the earlier
 * visibility of both parts is stored in a map. The model is then rendered twice, into two render
 * types made from the same texture. Afterwards the stored visibility is written back, so the
 * shared model is left as it was.
 */
package net.eldevia.magispelling.client.render.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.eldevia.magispelling.entity.PlayerAccess;

public class PlayerGlowLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public PlayerGlowLayer(PlayerRenderer parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Getting variables for the model rendering
        ResourceLocation texture = PlayerAccess.getGlowTexture(player, false);
        if (texture == null || !PlayerAccess.isGlowLayerEnabled(player)) {
            return;
        }
        else {
            PlayerModel<AbstractClientPlayer> model = m_117386_();

            // Show each inner part only where its outer layer is hidden
            // The previous visibility is kept in data
            Map<ModelPart, Boolean> data = new HashMap<>();
            setLayerVisible(data, model.f_102808_, model.f_102809_);
            setLayerVisible(data, model.f_102810_, model.f_103378_);
            setLayerVisible(data, model.f_102811_, model.f_103375_);
            setLayerVisible(data, model.f_102812_, model.f_103374_);
            setLayerVisible(data, model.f_102813_, model.f_103377_);
            setLayerVisible(data, model.f_102814_, model.f_103376_);

            // Render the model twice with two different render types
            VertexConsumer firstBuilder = buffer.m_6299_(RenderType.m_110452_(texture));
            model.m_7695_(poseStack, firstBuilder, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);
            VertexConsumer secondBuilder = buffer.m_6299_(RenderType.m_110488_(texture));
            model.m_7695_(poseStack, secondBuilder, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);

            // Restore the layer visibility
            restoreLayer(data);
        }
    }

    /**
     * Records both parts before the inner one changes, so the map holds only original values for
     * restoreLayer. The outer part is only read; for example, a visible outer part turns its inner
     * part off.
     */
    protected void setLayerVisible(Map<ModelPart, Boolean> data, ModelPart inner, ModelPart outer) {
        data.put(inner, inner.f_104207_);
        data.put(outer, outer.f_104207_);
        inner.f_104207_ = !outer.f_104207_;
    }

    /**
     * Must run after both draws; if it is skipped, the parent model's inner parts stay flipped for
     * any later rendering.
     */
    protected void restoreLayer(Map<ModelPart, Boolean> data) {
        data.forEach((part, visible) -> part.f_104207_ = visible);
    }
}
