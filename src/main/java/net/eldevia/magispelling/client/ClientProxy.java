package net.eldevia.magispelling.client;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.CommonProxy;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.client.keys.ModKeybinds;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerTeleportToSpawnMessage;
import net.eldevia.magispelling.sound.SpellcastingSoundInstance;

import org.jetbrains.annotations.Nullable;

/**
 * Client side of the proxy: every handler finds its target in the client level by ID and does
 * nothing when there is no level or no matching entity.
 */
public class ClientProxy extends CommonProxy {
    /**
     * Sets the entity's position.
     *
     * @param entityId the ID of the entity to set
     * @param x        the x coordinate to set
     * @param y        the y coordinate to set
     * @param z        the z coordinate to set
     * @param reset    whether the entity's previous position should be reset to the current one
     */
    @Override
    public void handleEntitySetPos(final int entityId, final double x, final double y, final double z, final boolean reset) {
        final Minecraft minecraft = Minecraft.m_91087_();
        final Level level = minecraft.f_91073_;
        if (level != null) {
            // An ID this client does not know is ignored rather than treated as an error.
            final Entity entity = level.m_6815_(entityId);
            if (entity != null) {
                // The reset flag picks one of two setters; per the doc, reset also moves the
                // previous position, so nothing is interpolated from the old spot.
                if (reset) {
                    entity.m_6027_(x, y, z);
                } else {
                    entity.m_6034_(x, y, z);
                }

                // Move the passengers along with the entity
                entity.m_20197_().forEach(entity::m_7332_);
            }
        }
    }

    /**
     * Mimics the renderer-side component of activating a totem of undying.
     *
     * @param entityId        the ID of the entity to activate on
     * @param heldTotemGetter a getter for the item that represents the totem used
     */
    @Override
    public void handleLivingUseTotem(final int entityId, final Function<LivingEntity, ItemStack> heldTotemGetter) {
        final Minecraft minecraft = Minecraft.m_91087_();
        final Level level = minecraft.f_91073_;
        if (level != null) {
            final Entity entity = level.m_6815_(entityId);
            if (entity instanceof final LivingEntity livingEntity) {
                // Any living entity with this ID gets the effects: 30 particles and the sound at
                // its position, volume 2.0, pitch 1.0.
                minecraft.f_91061_.m_107332_(livingEntity, ParticleTypes.f_123767_, 30);
                level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12513_, entity.m_5720_(), 2.0F, 1.0F, false);
                // Only the local player gets the held-item effect and may request a spawn
                // teleport; other entities get particles and sound only.
                if (livingEntity == minecraft.f_91074_) {
                    final ItemStack heldTotem = heldTotemGetter.apply(livingEntity);
                    minecraft.f_91063_.m_109113_(heldTotem);

                    // The teleport request is gated on this client's own config, so each player
                    // opts in separately.
                    if (Config.CLIENT.TOTEM_TELEPORT_TO_SPAWN.get()) {
                        Messages.sendToServer(new PlayerTeleportToSpawnMessage(minecraft.f_91074_));
                    }
                }
            }
        }
    }

    /**
     * Sets an animation to play on a player's body.
     *
     * @param playerId  the ID of the player to set
     * @param animation the animation to set
     */
    @Override
    public void handlePlayerSetAnim(final int playerId, final PlayerAnimation animation) {
        final Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            final Entity entity = level.m_6815_(playerId);
            // IDs that resolve to entities other than players are ignored.
            if (entity instanceof final Player player) {
                PlayerAnimation.setAnimation(player, animation);
            }
        }
    }

    /**
     * Plays a sound associated with a player casting a spell.
     *
     * @param sound    the sound to play
     * @param source   the sound source
     * @param volume   the sound volume
     * @param pitch    the sound pitch
     * @param spell    the spell being cast
     * @param pos      the position at which to play the sound
     * @param playerId the entity ID of the player casting the spell
     */
    @Override
    public void handlePlaySpellcastingSound(final SoundEvent sound, final SoundSource source, final float volume, final float pitch, final Spell spell, final Vec3 pos, final int playerId) {
        final Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            final Entity entity = level.m_6815_(playerId);
            if (entity instanceof final Player player) {
                // The sound instance keeps a reference to the casting player as well as the fixed
                // position and the spell.
                final SpellcastingSoundInstance soundInstance = new SpellcastingSoundInstance(sound, source, volume, pitch, spell, pos, player);
                Minecraft.m_91087_().m_91106_().m_120367_(soundInstance);
            }
        }
    }

    /**
     * Null when there is no local player.
     */
    @Nullable
    @Override
    public Player getClientPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    @Override
    public boolean isShiftDown() {
        return Screen.m_96638_();
    }

    @Override
    public Component getSelectSpellKeyName() {
        return ModKeybinds.KEY_SELECT_SPELL.m_90863_();
    }
}
