package net.minecraft.client.model;

/** Stand-in for Minecraft's Model. */
public abstract class Model {
}
