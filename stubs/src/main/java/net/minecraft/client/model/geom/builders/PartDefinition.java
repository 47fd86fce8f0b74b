package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** Stand-in for Minecraft's PartDefinition: a named part's boxes, resting pose and child definitions. */
public class PartDefinition {
    private final String name;
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(String name, List<float[]> cubes, PartPose pose) {
        this.name = name;
        this.cubes = cubes;
        this.pose = pose;
    }

    // addOrReplaceChild
    public PartDefinition m_171599_(String childName, CubeListBuilder cubes, PartPose pose) {
        // Replacing an existing child here drops that child's own children. Minecraft's
        // PartDefinition moves them onto the new child.
        PartDefinition child = new PartDefinition(childName, List.copyOf(cubes.cubes), pose);
        children.put(childName, child);
        return child;
    }

    // getChild
    public PartDefinition m_171597_(String childName) {
        PartDefinition child = children.get(childName);
        if (child == null) throw new NoSuchElementException("Can't find part " + childName);
        return child;
    }

    // bake: a fresh ModelPart tree in its resting pose
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((childName, child) -> baked.put(childName, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(name, cubes, baked);
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }
}
