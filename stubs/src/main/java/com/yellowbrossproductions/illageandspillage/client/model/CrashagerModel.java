/*
 * The constructor caches body and head, found by name with head under neck. Each setupAnim call
 * goes through resetAngles, which restores every part's initial pose, turns head yaw and pitch
 * from degrees to radians, and swings legs 1 and 4 against legs 2 and 3 with amplitude 0.4 times
 * limbSwingAmount, so an amount of 1 gives ±0.4 radians.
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
import net.minecraft.world.entity.Entity;

/** Stand-in for the add-on's CrashagerModel: a ravager-like body with neck, head, jaw and four legs; walks and looks. */
public class CrashagerModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("illageandspillage", "crashager"), "main");
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;

    public CrashagerModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("neck").m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition body = mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-7, -10, -7, 14, 16, 20), PartPose.m_171419_(0, 1, 2));
        PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171481_(-5, -1, -18, 10, 10, 18), PartPose.m_171419_(0, -7, -1.5F));
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-8, -14, -10, 16, 20, 16), PartPose.m_171419_(0, 0, -18));
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171481_(-8, 0, -16, 16, 3, 16), PartPose.m_171419_(0, 6, -2));
        body.m_171599_("leg1", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 18, 8), PartPose.m_171419_(-8, 5, 16));
        body.m_171599_("leg2", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 18, 8), PartPose.m_171419_(8, 5, 16));
        body.m_171599_("leg3", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 18, 8), PartPose.m_171419_(-8, 5, -2));
        body.m_171599_("leg4", CubeListBuilder.m_171558_().m_171481_(-4, 0, -4, 8, 18, 8), PartPose.m_171419_(8, 5, -2));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        resetAngles(limbSwing, limbSwingAmount, netHeadYaw, headPitch);
    }

    /** Back to the resting pose, then head look and leg swing. */
    public void resetAngles(float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        float swing = 0.4F * limbSwingAmount;
        float cos = (float) Math.cos(limbSwing * 0.6662F);
        body.m_171324_("leg1").f_104203_ = cos * swing;
        body.m_171324_("leg2").f_104203_ = -cos * swing;
        body.m_171324_("leg3").f_104203_ = -cos * swing;
        body.m_171324_("leg4").f_104203_ = cos * swing;
    }
}
