package net.minecraft.client.model.geom.builders;

/** Stand-in for Minecraft's PartDefinition. */
public class PartDefinition {
}
