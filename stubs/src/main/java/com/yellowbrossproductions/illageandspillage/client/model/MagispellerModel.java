/*
 * Builds an illager with head, hat, nose, body, a crossed-arms part, two single arms and two legs.
 * setupAnim restores every pose and turns the head. It swings the legs at half the usual
 * amplitude, so an amount of 1 gives ±0.7 radians. It then shows the crossed arms and hides the
 * single arms.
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

/** Stand-in for the add-on's MagispellerModel: an illager (head, body, crossed arms or single arms, legs); walks and looks with arms crossed. */
public class MagispellerModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("illageandspillage", "magispeller"), "main");
    private final ModelPart root;

    public MagispellerModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -10, -4, 8, 10, 8), PartPose.f_171404_);
        head.m_171599_("hat", CubeListBuilder.m_171558_().m_171481_(-4, -10, -4, 8, 12, 8), PartPose.f_171404_);
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171481_(-1, -1, -6, 2, 4, 2), PartPose.m_171419_(0, -2, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4, 0, -3, 8, 12, 6).m_171481_(-4, 0, -3, 8, 18, 6), PartPose.f_171404_);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171481_(-8, -2, -2, 4, 8, 4).m_171481_(4, -2, -2, 4, 8, 4).m_171481_(-4, 2, -2, 8, 4, 4),
                PartPose.m_171423_(0, 3, -1, -0.75F, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171481_(-3, -2, -2, 4, 12, 4), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171481_(-1, -2, -2, 4, 12, 4), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-2, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(2, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
        root.m_171324_("head").f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        root.m_171324_("head").f_104203_ = headPitch * ((float) Math.PI / 180F);
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        root.m_171324_("right_leg").f_104203_ = swing;
        root.m_171324_("left_leg").f_104203_ = -swing;
        root.m_171324_("arms").f_104207_ = true;
        root.m_171324_("right_arm").f_104207_ = false;
        root.m_171324_("left_arm").f_104207_ = false;
    }
}
