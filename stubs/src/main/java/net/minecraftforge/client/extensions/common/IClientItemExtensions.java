package net.minecraftforge.client.extensions.common;

/** Stand-in for Forge's IClientItemExtensions. */
public interface IClientItemExtensions {
}
