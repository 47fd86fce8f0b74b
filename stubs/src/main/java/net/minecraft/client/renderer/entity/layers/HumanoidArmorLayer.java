package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Stand-in for Minecraft's HumanoidArmorLayer: draws the helmet with the model and texture the item (through Forge) asks for. */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final HumanoidModel<T> defaultModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, EntityRendererProvider.Context context) {
        super(renderer);
        this.defaultModel = new HumanoidModel<>(context.m_174023_(EntityModelSet.PLAYER_OUTER_ARMOR));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head slot is drawn here; Minecraft's layer also draws chest, legs and feet
        // armour, with dye tint and enchantment glint.
        ItemStack stack = entity.m_6844_(EquipmentSlot.HEAD);
        if (!(stack.m_41720_() instanceof ArmorItem armor)) return;
        HumanoidModel model = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, EquipmentSlot.HEAD, defaultModel);
        m_117386_().m_102872_(model);
        model.m_8009_(false);
        model.f_102808_.f_104207_ = true;
        model.f_102809_.f_104207_ = true;
        String texture = armor.getArmorTexture(stack, entity, EquipmentSlot.HEAD, null);
        if (texture == null) texture = "minecraft:textures/models/armor/" + armor.m_40401_().m_6082_() + "_layer_1.png";
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110431_(new ResourceLocation(texture))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
