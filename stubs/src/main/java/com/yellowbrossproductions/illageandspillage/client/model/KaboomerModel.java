/*
 * Builds a body carrying a head, plus four legs on a 128x128 texture. setupAnim turns head yaw and
 * pitch to radians and swings legs 1 and 4 against legs 2 and 3, each at 1.4 times
 * limbSwingAmount, without first restoring the parts' poses.
 */
package com.yellowbrossproductions.illageandspillage.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Stand-in for the add-on's KaboomerModel: a big creeper-like body and head on four legs; walks and looks. */
public class KaboomerModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("illageandspillage", "kaboomer"), "main");
    private final ModelPart root;

    public KaboomerModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-8, -24, -4, 16, 24, 8), PartPose.m_171419_(0, 12, 0));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-8, -16, -8, 16, 16, 16), PartPose.m_171419_(0, -24, 0));
        root.m_171599_("leg1", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 12, 8), PartPose.m_171419_(-4, 12, 8));
        root.m_171599_("leg2", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 12, 8), PartPose.m_171419_(4, 12, 8));
        root.m_171599_("leg3", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 12, 8), PartPose.m_171419_(-4, 12, -8));
        root.m_171599_("leg4", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 12, 8), PartPose.m_171419_(4, 12, -8));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        ModelPart head = root.m_171324_("body").m_171324_("head");
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        root.m_171324_("leg1").f_104203_ = swing;
        root.m_171324_("leg2").f_104203_ = -swing;
        root.m_171324_("leg3").f_104203_ = -swing;
        root.m_171324_("leg4").f_104203_ = swing;
    }
}
