package net.minecraftforge.registries;

/** Stand-in for Forge's RegistryObject. */
public final class RegistryObject<T> implements java.util.function.Supplier<T> {
}
