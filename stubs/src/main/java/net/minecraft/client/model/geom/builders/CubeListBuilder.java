package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's CubeListBuilder: collects a part's boxes (origin, size, growth, texture offset). */
public class CubeListBuilder {
    /**
     * Boxes are held as plain number arrays. Minecraft's builder keeps cube definitions and also
     * offers mirror, which this stub does not.
     */
    final List<float[]> cubes = new ArrayList<>();
    private int u;
    private int v;

    // create
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    // texOffs
    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    // addBox
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    // addBox
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        cubes.add(new float[] {x, y, z, w, h, d, deformation.grow, u, v});
        return this;
    }
}
