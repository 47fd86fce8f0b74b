/*
 * this.at below keeps exact doubles, while Minecraft's packet stores each coordinate as an int of
 * eight times its value.
 */
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ClientboundSoundPacket: tells a client to play a sound at a position. */
public class ClientboundSoundPacket implements Packet<Object> {
    public final SoundEvent soundEvent;
    public final SoundSource category;
    public final Vec3 at;
    public final float vol;
    public final float pitchValue;
    public final long seedValue;

    public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
        this.soundEvent = sound.m_203334_();
        this.category = source;
        this.at = new Vec3(x, y, z);
        this.vol = volume;
        this.pitchValue = pitch;
        this.seedValue = seed;
    }
}
