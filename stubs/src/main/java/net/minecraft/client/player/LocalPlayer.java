package net.minecraft.client.player;

/** Stand-in for Minecraft's LocalPlayer. */
public class LocalPlayer extends AbstractClientPlayer {
}
