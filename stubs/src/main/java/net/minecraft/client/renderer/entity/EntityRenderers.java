package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's EntityRenderers. */
public class EntityRenderers {
}
