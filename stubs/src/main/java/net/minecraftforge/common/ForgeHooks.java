package net.minecraftforge.common;

/** Stand-in for Forge's ForgeHooks. */
public class ForgeHooks {
}
