package com.yellowbrossproductions.illageandspillage.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/** Stand-in for the add-on's ParticlePacket: a batch of particles the client adds to its level. */
public class ParticlePacket {
    private record Particle(ParticleOptions type, boolean force, Vec3 pos, Vec3 velocity) {
    }

    private final List<Particle> particles = new ArrayList<>();

    public ParticlePacket() {
    }

    public ParticlePacket(FriendlyByteBuf buf) {
        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            // simple particle types are their own options
            ParticleOptions type = (ParticleOptions) buf.m_236816_(BuiltInRegistries.f_257034_);
            boolean force = buf.readBoolean();
            Vec3 pos = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
            Vec3 velocity = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
            particles.add(new Particle(type, force, pos, velocity));
        }
    }

    public void queueParticle(ParticleOptions type, boolean force, Vec3 pos, Vec3 velocity) {
        particles.add(new Particle(type, force, pos, velocity));
    }

    public void queueParticle(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        queueParticle(type, force, new Vec3(x, y, z), new Vec3(dx, dy, dz));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(particles.size());
        for (Particle p : particles) {
            buf.m_236818_(BuiltInRegistries.f_257034_, p.type.m_6012_());
            buf.writeBoolean(p.force);
            buf.writeDouble(p.pos.f_82479_);
            buf.writeDouble(p.pos.f_82480_);
            buf.writeDouble(p.pos.f_82481_);
            buf.writeDouble(p.velocity.f_82479_);
            buf.writeDouble(p.velocity.f_82480_);
            buf.writeDouble(p.velocity.f_82481_);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Level level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                for (Particle p : particles) {
                    level.m_6493_(p.type, p.force, p.pos.f_82479_, p.pos.f_82480_, p.pos.f_82481_,
                            p.velocity.f_82479_, p.velocity.f_82480_, p.velocity.f_82481_);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
