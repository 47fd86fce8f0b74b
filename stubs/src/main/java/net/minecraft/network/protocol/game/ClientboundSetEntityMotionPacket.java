package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ClientboundSetEntityMotionPacket: tells a client an entity's motion. */
public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    public final int entityId;
    public final Vec3 velocity;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this.entityId = entity.m_19879_();
        // Stored as given, while the game clamps each axis to ±3.9.
        this.velocity = entity.m_20184_();
    }
}
