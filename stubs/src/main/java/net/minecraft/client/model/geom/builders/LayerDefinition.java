package net.minecraft.client.model.geom.builders;

/** Stand-in for Minecraft's LayerDefinition. */
public class LayerDefinition {
}
