package net.minecraft.nbt;

/** Stand-in for Minecraft's Tag: an NBT value (compound 10, list 9) that can be copied. */
public interface Tag {
    // getId
    byte m_7060_();

    // copy
    Tag m_6426_();
}
