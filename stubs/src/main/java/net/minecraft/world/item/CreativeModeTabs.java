package net.minecraft.world.item;

/** Stand-in for Minecraft's CreativeModeTabs. */
public class CreativeModeTabs {
}
