package net.minecraft.network.syncher;

/** Stand-in for Minecraft's EntityDataAccessor: the id and serializer of one synced entity value. */
public final class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    // getId
    public int m_135015_() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntityDataAccessor<?> a && a.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // The serializer is printed too, while Minecraft's text shows only the id.
        return "<entity data: " + id + " " + serializer + ">";
    }
}
