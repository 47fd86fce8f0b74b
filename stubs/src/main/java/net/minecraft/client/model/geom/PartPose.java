package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's PartPose. */
public class PartPose {
}
