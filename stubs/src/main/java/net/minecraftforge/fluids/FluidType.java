package net.minecraftforge.fluids;

/** Stand-in for Forge's FluidType. */
public class FluidType {
}
