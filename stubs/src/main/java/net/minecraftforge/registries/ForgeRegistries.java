package net.minecraftforge.registries;

/** Stand-in for Forge's ForgeRegistries. */
public class ForgeRegistries {
}
