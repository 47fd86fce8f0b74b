package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's EntityRenderDispatcher. */
public class EntityRenderDispatcher {
}
