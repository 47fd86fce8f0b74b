/*
 * Renders each heal entity as a single textured quad lying flat at its feet, sized from the
 * entity's age so the circle swells and fades with it. The render method scales the pose on the
 * two horizontal axes, emits the four corners through the vertex helper, then restores the pose
 * before handing over to the base renderer.
 */
package net.eldevia.magispelling.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;

import org.joml.Matrix4f;

/**
 * Draws the heal circle as a flat square on the ground under the caster. It grows in over the
 * first 6 ticks and shrinks away over the last 10 of its 90.
 */
public class PlayerHealRenderer extends EntityRenderer<PlayerHealEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("magispelling", "textures/entity/heal_circle.png");

    public PlayerHealRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(PlayerHealEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Adding the partial tick makes the size change smoothly between ticks instead of jumping
        // once per tick.
        float time = entity.f_19797_ + partialTick;
        // The first term caps the grow-in at 1, and the second falls to 0 at tick 90 and is kept
        // from going negative. At time 3 it is min(0.5, 8.7) = 0.5, doubled to 1. Between ticks 6
        // and 80 it holds at 2, so the unit square spans four blocks.
        float scale = Math.min(Math.min(time / 6.0F, 1.0F), Math.max(0.0F, (90.0F - time) / 10.0F)) * 2.0F;
        poseStack.m_85836_();
        // Y stays at 1 so the quad's small lift above the ground is not stretched.
        poseStack.m_85841_(scale, 1.0F, scale);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        vertex(consumer, pose, -1.0F, -1.0F, 0.0F, 0.0F);
        vertex(consumer, pose, -1.0F, 1.0F, 0.0F, 1.0F);
        vertex(consumer, pose, 1.0F, 1.0F, 1.0F, 1.0F);
        vertex(consumer, pose, 1.0F, -1.0F, 1.0F, 0.0F);
        // Popped before the base call so anything it draws sees the unscaled pose.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, float x, float z, float u, float v) {
        // A fixed light value is used instead of the light passed to render, with a normal
        // pointing straight up. Y of 0.01 keeps the quad just above the entity's feet.
        consumer.m_252986_(pose, x, 0.01F, z).m_6122_(255, 255, 255, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(PlayerHealEntity entity) {
        return TEXTURE;
    }
}
