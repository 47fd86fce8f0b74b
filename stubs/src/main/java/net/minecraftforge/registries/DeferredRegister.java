package net.minecraftforge.registries;

/** Stand-in for Forge's DeferredRegister. */
public class DeferredRegister<T> {
}
