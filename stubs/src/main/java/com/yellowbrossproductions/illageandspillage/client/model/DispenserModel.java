/*
 * Builds a chest holding a lid and a machine on a 64x64 texture; setupAnim restores every part to
 * its initial pose, so the pose never changes.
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

/** Stand-in for the add-on's DispenserModel: a chest with a lid and the dispensing machine inside; rests in its initial pose. */
public class DispenserModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("illageandspillage", "dispenser"), "main");
    private final ModelPart root;

    public DispenserModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition chest = mesh.m_171576_().m_171599_("chest", CubeListBuilder.m_171558_().m_171481_(-7, -10, -7, 14, 10, 14), PartPose.m_171419_(0, 24, 0));
        chest.m_171599_("chest_lid", CubeListBuilder.m_171558_().m_171481_(-7, -5, -14, 14, 5, 14), PartPose.m_171419_(0, -10, 7));
        chest.m_171599_("machine", CubeListBuilder.m_171558_().m_171481_(-5, -8, -5, 10, 8, 10), PartPose.m_171419_(0, -10, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
    }
}
