package net.minecraft.client.renderer;

/** Stand-in for Minecraft's ShaderInstance: only a name here. */
public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
