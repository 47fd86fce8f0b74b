package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

/** Stand-in for Minecraft's MeshDefinition: holds the root part definition of a model. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition("root", List.of(), PartPose.f_171404_);

    // getRoot
    public PartDefinition m_171576_() {
        return root;
    }
}
