package net.minecraft.network.syncher;

/** Stand-in for Minecraft's EntityDataSerializers. */
public class EntityDataSerializers {
}
