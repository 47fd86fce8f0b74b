package net.minecraft.client.model.geom.builders;

/** Stand-in for Minecraft's CubeDeformation: how much a box grows on every side. */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0); // NONE
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }

    // extend
    public CubeDeformation m_171469_(float more) {
        return new CubeDeformation(grow + more);
    }
}
