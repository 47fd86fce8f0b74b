package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.core.IdMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with separate write and read positions,
 * carrying a network message from its encoder to its decoder.
 */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private ByteBuffer forWrite(int size) {
        if (writerIndex + size > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, writerIndex, size);
        writerIndex += size;
        return buffer;
    }

    private ByteBuffer forRead(int size) {
        if (readerIndex + size > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + size + ") exceeds writerIndex(" + writerIndex + ")");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, readerIndex, size);
        readerIndex += size;
        return buffer;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        forWrite(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return forRead(1).get() != 0;
    }

    public FriendlyByteBuf writeInt(int value) {
        forWrite(4).putInt(value);
        return this;
    }

    public int readInt() {
        return forRead(4).getInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        forWrite(8).putLong(value);
        return this;
    }

    public long readLong() {
        return forRead(8).getLong();
    }

    public FriendlyByteBuf writeFloat(float value) {
        forWrite(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return forRead(4).getFloat();
    }

    public FriendlyByteBuf writeDouble(double value) {
        forWrite(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return forRead(8).getDouble();
    }

    // writeVarInt
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            forWrite(1).put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        forWrite(1).put((byte) value);
        return this;
    }

    // readVarInt
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        // No length limit is kept here, while the game's readVarInt throws once a VarInt runs past
        // five bytes.
        do {
            b = forRead(1).get();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    // writeEnum
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    // readEnum
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    // writeUUID
    public FriendlyByteBuf m_130077_(UUID id) {
        writeLong(id.getMostSignificantBits());
        return writeLong(id.getLeastSignificantBits());
    }

    // readUUID
    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }

    // writeId: the value's network id in the map
    public <T> void m_236818_(IdMap<T> map, T value) {
        int id = map.m_7447_(value);
        if (id == -1) {
            throw new IllegalArgumentException("Can't find id for '" + value + "' in map " + map);
        }
        m_130130_(id);
    }

    // readById: null for an unknown id
    public <T> T m_236816_(IdMap<T> map) {
        return map.m_7942_(m_130242_());
    }

    // writeUtf
    public FriendlyByteBuf m_130070_(String text) {
        // No length limit is checked; the game refuses strings over 32767 characters on write and
        // on read.
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf.length);
        forWrite(utf.length).put(utf);
        return this;
    }

    // readUtf
    public String m_130277_() {
        byte[] utf = new byte[m_130242_()];
        forRead(utf.length).get(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }

    // writeItem: the item and count (a stack's tag is not carried here)
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_236818_(BuiltInRegistries.f_257033_, stack.m_41720_());
            // The count goes out as a VarInt here, while the game writes it as one byte followed
            // by the stack's tag.
            m_130130_(stack.m_41613_());
        }
        return this;
    }

    // readItem
    public ItemStack m_130267_() {
        return readBoolean() ? new ItemStack(m_236816_(BuiltInRegistries.f_257033_), m_130242_()) : ItemStack.f_41583_;
    }
}
