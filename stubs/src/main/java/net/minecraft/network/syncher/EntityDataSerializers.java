package net.minecraft.network.syncher;

/** Stand-in for Minecraft's EntityDataSerializers: the value kinds synced entity data uses. */
public final class EntityDataSerializers {
    // INT
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.named("int");
    // FLOAT
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.named("float");
    // BOOLEAN
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.named("boolean");

    private EntityDataSerializers() {
    }
}
