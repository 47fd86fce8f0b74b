/*
 * Defines the contract each spell implements: an icon, a name, casting time, duration, cooldown
 * and a casting condition, plus onStart, tick and onEnd hooks that do nothing by default.
 * Implementers fill the hooks and call the shared helpers, which send particle packets to nearby
 * players, send a looping cast sound message to every player in the level, or play a positional
 * sound. getInfo builds tooltip lines from the implementer's description followed by the three
 * timings, converted from ticks to seconds.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.packet.PacketHandler;
import com.yellowbrossproductions.illageandspillage.packet.ParticlePacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.ISummonedVehicle;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlaySpellcastingSoundMessage;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public interface ISpell {

    default ItemStack getIcon() {
        return Items.f_42690_.m_7968_();
    }
    Component getDisplayName();

    int getCastingTime();
    int getDuration();
    /**
     * The base cooldown is 40 ticks when EntityUtil.isBigBrain accepts the player and 80
     * otherwise; KaboomerSpell builds its own cooldown on top of this value.
     */
    default int getCooldown(@Nullable Player player) {
        return EntityUtil.isBigBrain(player) ? 40 : 80;
    }
    /**
     * A zero or negative duration means instant, so KaboomerSpell's 0 counts as instant;
     * VexesSpell overrides this to stay instant despite a duration of 21.
     */
    default boolean isInstant() {
        return getDuration() <= 0;
    }
    default boolean useConditions(Player player) {
        // Casting is refused while the player's m_20202_() is an ISummonedVehicle; subclasses
        // combine their own checks with this one through ISpell.super.
        return !(player.m_20202_() instanceof ISummonedVehicle);
    }

    default void tick(Player player, int ticks) {

    }
    default void onStart(Player player) {

    }
    default void onEnd(Player player, boolean finished) {

    }
    default void spawnParticles(Level level, Vec3 pos, Consumer<ParticlePacket> add) {
        // Nothing is sent outside a ServerLevel. The player list is copied before the loop, so the
        // loop walks a fixed snapshot.
        if (level instanceof ServerLevel serverLevel) {
            // Only players within 64 blocks receive the particles
            for (ServerPlayer player : new ArrayList<>(serverLevel.m_6907_())) {
                // 4096 is 64 squared, so this test compares a squared distance and takes no square
                // root.
                if (player.m_20238_(pos) < 4096.0D) {
                    ParticlePacket packet = new ParticlePacket();
                    // A fresh packet is built for each receiver and add runs once per packet, so
                    // random values drawn inside add differ between players.
                    add.accept(packet);
                    PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
                }
            }
        }

    }
    default void playTickableSound(Player player, SoundEvent sound, float volume, float pitch, Spell spell) {
        if (player.m_9236_() instanceof ServerLevel level) {
            // Unlike spawnParticles there is no distance check: every player in the level gets its
            // own message, carrying the caster, its position and the spell.
            for (ServerPlayer receiver : new ArrayList<>(level.m_6907_())) {
                PlaySpellcastingSoundMessage message = new PlaySpellcastingSoundMessage(sound, player.m_5720_(), volume, pitch, spell, player.m_20182_(), player);
                Messages.sendToPlayer(message, receiver);
            }
        }
    }
    default void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        // Plays once at the entity's current coordinates, with null as the first argument and the
        // entity's m_5720_() as the sound category.
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, entity.m_5720_(), volume, pitch);
    }


    default List<Component> getInfo(@Nullable Player player) {
        // Lines are, in order: the implementer's description, a separator, then casting time,
        // duration and cooldown.
        List<Component> texts = new ArrayList<>();
        addDescription(texts);
        texts.add(CommonComponents.f_237098_);
        texts.add(timeInfo("casting_time", getCastingTime()));
        texts.add(timeInfo("duration", getDuration()));
        // Only the cooldown is scaled by the configured multiplier here; with a multiplier of 1.5
        // and a base of 80 ticks, the shown value is 120 ticks, which prints as "6".
        texts.add(timeInfo("cooldown", getCooldown(player) * Config.COMMON.SPELL_COOLDOWN_MULTIPLIER.get()));
        return texts;
    }

    private Component timeInfo(String key, double ticks) {
        String id = "item.magispelling.totem_of_magispelling.info.";
        DecimalFormat format = new DecimalFormat("#.##");
        // Ticks are divided by 20 and printed with at most two decimals, so 43 becomes "2.15" and
        // 80 becomes "4".
        return Component.m_237110_(id + key, format.format(ticks / 20.0)).m_130940_(ChatFormatting.GRAY);
    }

    void addDescription(List<Component> texts);
}
