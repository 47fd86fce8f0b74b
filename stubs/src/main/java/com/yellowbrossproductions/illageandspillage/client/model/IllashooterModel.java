/*
 * Builds two legs, a body and a head with a top part. setupAnim turns head yaw and pitch from
 * degrees to radians and swings the legs half a turn apart, 1.4 times limbSwingAmount, without
 * first restoring the parts' poses.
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

/** Stand-in for the add-on's IllashooterModel: a small turret on two legs with a head and an opening head top; walks and looks. */
public class IllashooterModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("illageandspillage", "illashooter"), "main");
    private final ModelPart root;

    public IllashooterModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("leg1", CubeListBuilder.m_171558_().m_171481_(-1.5F, 0, -1.5F, 3, 6, 3), PartPose.m_171419_(-2, 18, 0));
        root.m_171599_("leg2", CubeListBuilder.m_171558_().m_171481_(-1.5F, 0, -1.5F, 3, 6, 3), PartPose.m_171419_(2, 18, 0));
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4, -6, -3, 8, 6, 6), PartPose.m_171419_(0, 18, 0));
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -6, -4, 8, 6, 8), PartPose.m_171419_(0, -6, 0));
        head.m_171599_("head_top", CubeListBuilder.m_171558_().m_171481_(-4, -2, -8, 8, 2, 8), PartPose.m_171419_(0, -6, 4));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171324_("body").m_171324_("head").f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        root.m_171324_("body").m_171324_("head").f_104203_ = headPitch * ((float) Math.PI / 180F);
        root.m_171324_("leg1").f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        root.m_171324_("leg2").f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
    }
}
