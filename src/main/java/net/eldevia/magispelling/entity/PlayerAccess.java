/*
 * Accessor contract for extra per-player state: spell id, casting time, fireball, hand display
 * flags, damage taken, shake amount, glow state and the UUIDs of owned dispensers. The static
 * helpers cast the Player to this interface, or to LivingEntityAccess for hand rendering, and then
 * forward the call. A Player that does not implement the cast target therefore throws
 * ClassCastException. A spell counts as current only while casting time is positive, and spell
 * changes go through setSpell so that start and end callbacks stay paired.
 */
package net.eldevia.magispelling.entity;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.util.EntityTracker;
import net.eldevia.magispelling.util.RenderUtil;

import org.jetbrains.annotations.Nullable;

public interface PlayerAccess {

    int magispelling_getSpellId();

    void magispelling_setSpellId(int id);

    int magispelling_getCastingTime();

    void magispelling_setCastingTime(int time);

    @Nullable
    MagiFireballEntity magispelling_getFireball();

    void magispelling_setFireball(@Nullable MagiFireballEntity fireball);

    boolean magispelling_shouldDisplayCustomItem();

    void magispelling_setDisplayCustomItem(boolean render);

    boolean magispelling_shouldSwapHands();

    void magispelling_setSwapHands(boolean swap);

    float magispelling_getDamageTaken();

    void magispelling_setDamageTaken(float amount);

    float magispelling_getShakeAmount();

    void magispelling_setShakeAmount(float amount);

    int magispelling_getGlowState();

    void magispelling_setGlowState(int state);

    List<UUID> magispelling_getDispensers();

    /**
     * Does nothing when the spell is unchanged or when m_9236_().f_46443_ is true. Otherwise it
     * runs the previous spell's onEnd with false, clears casting time, stores the new ordinal and
     * finally runs onStart, so onStart always sees a casting time of 0. A null spell stores -1.
     */
    static void setSpell(Player player, @Nullable Spell spell) {
        // prev is null whenever casting time is 0, even if an id is still stored. Selecting that
        // same spell again at zero casting time therefore restarts it without any onEnd call.
        Spell prev = getCurrentSpell(player);
        if (spell != prev && !player.m_9236_().f_46443_) {
            int id = spell != null ? spell.ordinal() : -1;
            if (prev != null) prev.data.onEnd(player, false);
            setCastingTime(player, 0);
            setSpellId(player, id);
            if (spell != null) spell.data.onStart(player);
        }
    }

    @Nullable
    static Spell getCurrentSpell(Player player) {
        int id = getSpellId(player);
        if (id >= 0 && id < Spell.values().length) return Spell.values()[id];
        else return null;
    }

    /**
     * Returns -1 while casting time is 0 or negative, whatever id is stored. This is what makes a
     * spell active only while casting time is positive.
     */
    static int getSpellId(Player player) {
        if (getCastingTime(player) > 0) return ((PlayerAccess) player).magispelling_getSpellId();
        else return -1;
    }

    static int getCastingTime(Player player) {
        return ((PlayerAccess) player).magispelling_getCastingTime();
    }

    static void setSpellId(Player player, int id) {
        ((PlayerAccess) player).magispelling_setSpellId(id);
    }

    static void setCastingTime(Player player, int time) {
        ((PlayerAccess) player).magispelling_setCastingTime(time);
    }

    @Nullable
    static MagiFireballEntity getFireball(Player player) {
        return ((PlayerAccess) player).magispelling_getFireball();
    }

    static void setFireball(Player player, @Nullable MagiFireballEntity fireball) {
        ((PlayerAccess) player).magispelling_setFireball(fireball);
    }

    static boolean shouldDisplayCustomItem(Player player) {
        return ((PlayerAccess) player).magispelling_shouldDisplayCustomItem();
    }

    static void setDisplayCustomItem(Player player, boolean render) {
        ((PlayerAccess) player).magispelling_setDisplayCustomItem(render);
    }

    /**
     * Applies the same flag to both the main hand and the off hand through LivingEntityAccess.
     */
    static void setCustomHandsRender(Player player, boolean render) {
        setCustomHandRender(player, InteractionHand.MAIN_HAND, render);
        setCustomHandRender(player, InteractionHand.OFF_HAND, render);
    }

    static void setCustomHandRender(Player player, InteractionHand hand, boolean render) {
        ((LivingEntityAccess) player).magispelling_setCustomHandRender(hand, render);
    }

    static boolean shouldSwapHands(Player player) {
        return ((PlayerAccess) player).magispelling_shouldSwapHands();
    }

    static void setSwapHands(Player player, boolean swap) {
        ((PlayerAccess) player).magispelling_setSwapHands(swap);
    }

    static float getDamageTaken(Player player) {
        return ((PlayerAccess) player).magispelling_getDamageTaken();
    }

    static void setDamageTaken(Player player, float amount) {
        ((PlayerAccess) player).magispelling_setDamageTaken(amount);
    }

    static float getShakeAmount(Player player) {
        return ((PlayerAccess) player).magispelling_getShakeAmount();
    }

    static void setShakeAmount(Player player, float amount) {
        ((PlayerAccess) player).magispelling_setShakeAmount(amount);
    }

    static int getGlowState(Player player) {
        return ((PlayerAccess) player).magispelling_getGlowState();
    }

    static void setGlowState(Player player, int state) {
        ((PlayerAccess) player).magispelling_setGlowState(state);
    }

    /**
     * Stores the enum's ordinal, so the numeric glow state depends on GlowState's declaration
     * order. Ordinal 0 means no texture in getGlowTexture.
     */
    static void setGlowState(Player player, GlowState state) {
        setGlowState(player, state.ordinal());
    }

    @Nullable
    static ResourceLocation getGlowTexture(Player player, boolean armor) {
        if (player.m_9236_().f_46443_) {
            int id = getGlowState(player);
            if (id == 0) return null;
            // A player that is not an AbstractClientPlayer keeps the non-slim texture.
            boolean slim = false;
            if (player instanceof AbstractClientPlayer clientPlayer)
                slim = clientPlayer.m_108564_().equals("slim");
            String suffix = armor ? "_armor" : slim ? "_slim" : "";
            return new ResourceLocation("magispelling", "textures/entity/player/glow_" + id + suffix + ".png");
        } else return new ResourceLocation("");
    }

    /**
     * Returns RenderUtil.isModelUnmodified for the renderer's model only when f_46443_ is true and
     * the dispatcher's renderer for this player is a LivingEntityRenderer; every other case
     * returns true.
     */
    static boolean isGlowLayerEnabled(Player player) {
        if (player.m_9236_().f_46443_) {
            EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
            if (dispatcher.m_114382_(player) instanceof LivingEntityRenderer<?, ?> renderer)
                return RenderUtil.isModelUnmodified(renderer.m_7200_());
        }
        return true;
    }

    static List<UUID> getDispensers(Player player) {
        return ((PlayerAccess) player).magispelling_getDispensers();
    }

    /**
     * Runs only when f_46443_ is false. An id is removed when EntityTracker gives no
     * PlayerDispenserEntity for it, when that dispenser fails m_6084_, or when its owner is
     * non-null with a UUID different from this player's. A dispenser whose owner is null is kept.
     */
    static void updateDispenserList(Player player) {
        if (!player.m_9236_().f_46443_) {
            List<UUID> dispensers = getDispensers(player);
            // Iterates over a copy, so removing from the live list does not throw
            // ConcurrentModificationException.
            for (UUID id : new ArrayList<>(dispensers)) {
                Entity entity = EntityTracker.getEntity(id);
                if (entity instanceof PlayerDispenserEntity dispenser) {
                    Entity owner = dispenser.getOwner();
                    if (!dispenser.m_6084_()) dispensers.remove(id);
                    else if (owner != null && !owner.m_20148_().equals(player.m_20148_())) dispensers.remove(id);
                } else dispensers.remove(id);
            }
        }
    }

}
