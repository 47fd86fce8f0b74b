package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's EntityRendererProvider. */
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    public static class Context {
    }
}
