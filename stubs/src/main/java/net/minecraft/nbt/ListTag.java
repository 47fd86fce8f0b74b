package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/** Stand-in for Minecraft's ListTag: an NBT list of tags (type 9) whose element type is that of its first entry. */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    // getElementType: 0 when empty
    public byte m_7264_() {
        return isEmpty() ? 0 : get(0).m_7060_();
    }

    // getCompound: an empty compound when out of range or not a compound
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    @Override
    public String toString() {
        return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}
