package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's AttributeSupplier. */
public class AttributeSupplier {
    public static class Builder {
    }
}
