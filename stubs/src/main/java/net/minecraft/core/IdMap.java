package net.minecraft.core;

/** Stand-in for Minecraft's IdMap: values numbered by network id, for FriendlyByteBuf's writeId/readById. */
public interface IdMap<T> {
    // getId: -1 for an unknown value
    int m_7447_(T value);

    // byId: null for an unknown id
    T m_7942_(int id);
}
