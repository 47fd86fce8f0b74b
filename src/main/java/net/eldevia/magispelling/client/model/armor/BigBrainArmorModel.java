package net.eldevia.magispelling.client.model.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * The big brain helmet's armor model. While an overlay texture is set, the model is drawn a second
 * time with it at full brightness, so the wearer's spell glow shows on the helmet too.
 */
public class BigBrainArmorModel<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation MODEL = new ModelLayerLocation(new ResourceLocation("magispelling", "big_brain"), "main");

    @Nullable
    private ResourceLocation overlayTexture;

    public BigBrainArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * A humanoid mesh inflated by one pixel, like the vanilla helmet layer, on a 64x64 texture.
     */
    public static LayerDefinition createModel() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 64);
    }

    /**
     * Null removes the overlay.
     */
    public void setOverlayTexture(@Nullable ResourceLocation texture) {
        this.overlayTexture = texture;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        super.m_7695_(poseStack, buffer, light, overlay, red, green, blue, alpha);
        if (this.overlayTexture != null) {
            VertexConsumer glow = Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(RenderType.m_110488_(this.overlayTexture));
            super.m_7695_(poseStack, glow, 15728640, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
