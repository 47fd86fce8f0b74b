package net.minecraft.network.syncher;

/** Stand-in for Minecraft's EntityDataSerializer: the kind of value a synced entry holds (named for printing). */
public interface EntityDataSerializer<T> {
    /** A serializer known by its kind's name. */
    static <T> EntityDataSerializer<T> named(String name) {
        return new EntityDataSerializer<>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
