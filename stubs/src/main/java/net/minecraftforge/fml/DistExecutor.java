package net.minecraftforge.fml;

/** Stand-in for Forge's DistExecutor. */
public class DistExecutor {
}
