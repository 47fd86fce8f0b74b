package net.minecraft.world.item;

/** Stand-in for Minecraft's CreativeModeTab: a creative inventory tab, named by its ResourceKey in CreativeModeTabs. */
public class CreativeModeTab {
}
