package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in for Minecraft's CompoundTag: named NBT values. Numbers, strings and arrays are kept as Java values
 * with their NBT type ids (byte 1, short 2, int 3, long 4, float 5, double 6, byte[] 7, string 8, list 9,
 * compound 10, int[] 11, long[] 12); a UUID is an int array of four.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    static byte typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof byte[]) return 7;
        if (value instanceof String) return 8;
        if (value instanceof int[]) return 11;
        if (value instanceof long[]) return 12;
        return value instanceof Tag tag ? tag.m_7060_() : 0;
    }

    // putByte
    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    // putInt
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    // putFloat
    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    // putDouble
    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    // putString
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    // putBoolean
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    // putUUID
    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    // put: returns the tag it replaced, if any
    public Tag m_128365_(String key, Tag tag) {
        Object old = values.put(key, tag);
        return old instanceof Tag t ? t : null;
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    // getByte
    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    // getInt
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    // getFloat
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    // getDouble
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    // getString
    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    // getBoolean
    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    // hasUUID
    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    // getUUID
    public UUID m_128342_(String key) {
        // A missing entry, or one that is not four ints, gives a UUID of zeros here, where the
        // game's getUUID throws.
        int[] a = m_128403_(key) ? (int[]) values.get(key) : new int[4];
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    // getCompound: an empty compound when absent or of another type
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    // getList: the list when it holds elements of the given type (or none), else an empty list
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == type)) {
            return list;
        }
        return new ListTag();
    }

    // contains
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    // contains(key, type): 99 matches any number
    public boolean m_128425_(String key, int type) {
        byte actual = typeOf(values.get(key));
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, copyOf(value)));
        return copy;
    }

    static Object copyOf(Object value) {
        if (value instanceof Tag tag) return tag.m_6426_();
        if (value instanceof int[] a) return a.clone();
        if (value instanceof long[] a) return a.clone();
        if (value instanceof byte[] a) return a.clone();
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag other) || !values.keySet().equals(other.values.keySet())) return false;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!Objects.deepEquals(e.getValue(), other.values.get(e.getKey()))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the key set only, where the game's hashes the whole map; compounds that are equal
        // still hash alike.
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Keys are written bare, while the game quotes any key with characters outside letters,
        // digits and ._+-.
        values.forEach((key, value) -> sb.append(sb.length() > 1 ? "," : "").append(key).append(':').append(text(value)));
        return sb.append('}').toString();
    }

    static String text(Object value) {
        if (value instanceof String s) return '"' + s + '"';
        if (value instanceof int[] a) return "[I;" + Arrays.toString(a).replaceAll("[\\[\\] ]", "") + "]";
        // Long and byte arrays print as Java lists such as [1, 2], not in the game's [L;1L,2L] and
        // [B;1B,2B] forms.
        if (value instanceof long[] a) return Arrays.toString(a);
        if (value instanceof byte[] a) return Arrays.toString(a);
        if (value instanceof Byte b) return b + "b";
        if (value instanceof Long l) return l + "L";
        if (value instanceof Float f) return f + "f";
        if (value instanceof Double d) return d + "d";
        // Shorts land here and print without the game's s suffix.
        return String.valueOf(value);
    }
}
