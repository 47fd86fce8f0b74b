/*
 * Server-to-client message describing one spellcasting sound: the sound event, source, volume,
 * pitch, spell, position and the player's network id. write and the buffer constructor must keep
 * the same field order, because the bytes carry no names. handle hands all seven values unchanged
 * to the proxy's handlePlaySpellcastingSound on the main thread.
 */
package net.eldevia.magispelling.network;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.data.Spell;

public class PlaySpellcastingSoundMessage
{
    private final SoundEvent sound;
    private final SoundSource source;
    private final float volume;
    private final float pitch;
    private final Spell spell;
    private final Vec3 pos;
    /**
     * Network int id taken from the player when the message is built, so the Player object itself
     * is not kept.
     */
    private final int playerId;

    public PlaySpellcastingSoundMessage(SoundEvent sound, SoundSource source, float volume, float pitch, Spell spell, Vec3 pos, Player player)
    {
        this.sound = sound;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
        this.spell = spell;
        this.pos = pos;
        this.playerId = player.m_19879_();
    }

    public PlaySpellcastingSoundMessage(FriendlyByteBuf buf)
    {
        // The sound is read as an entry of BuiltInRegistries.f_256894_; requireNonNull throws
        // NullPointerException if that lookup gives null, so decoding fails instead of passing on
        // a null sound.
        this.sound = Objects.requireNonNull(buf.m_236816_(BuiltInRegistries.f_256894_));
        this.source = buf.m_130066_(SoundSource.class);
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
        // Read with Spell.class, the same enum form that write uses for both source and spell.
        this.spell = buf.m_130066_(Spell.class);
        // Java evaluates arguments left to right, so the three doubles land as x, y, z in the
        // order write sends f_82479_, f_82480_ and f_82481_.
        this.pos = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        this.playerId = buf.readInt();
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.m_236818_(BuiltInRegistries.f_256894_, this.sound);
        buf.m_130068_(this.source);
        buf.writeFloat(this.volume);
        buf.writeFloat(this.pitch);
        buf.m_130068_(this.spell);
        buf.writeDouble(this.pos.f_82479_);
        buf.writeDouble(this.pos.f_82480_);
        buf.writeDouble(this.pos.f_82481_);
        // The player id goes last, matching the final readInt in the constructor.
        buf.writeInt(this.playerId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(()
                -> Magispelling.PROXY.handlePlaySpellcastingSound(this.sound, this.source, this.volume,
                this.pitch, this.spell, this.pos, this.playerId));
        return true;
    }
}
