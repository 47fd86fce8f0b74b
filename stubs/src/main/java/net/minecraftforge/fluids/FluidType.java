package net.minecraftforge.fluids;

/** Stand-in for Forge's FluidType: a kind of fluid (only named in entity hooks here). */
public class FluidType {
}
