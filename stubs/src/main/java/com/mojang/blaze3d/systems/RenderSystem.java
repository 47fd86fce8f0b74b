package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's RenderSystem: keeps the current shader, colour and textures instead of sending them to a GPU. */
public class RenderSystem {
    public static ShaderInstance shader;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        shaderTextures[slot] = texture;
    }
}
