package net.minecraftforge.fml;

/** Stand-in for Forge's ModLoadingContext. */
public class ModLoadingContext {
}
