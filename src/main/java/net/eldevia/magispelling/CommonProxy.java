/*
 * Default hooks behind Magispelling.PROXY: on a dedicated server it is this class, and on the
 * physical client ClientProxy takes its place. Every handle method here does nothing, and the
 * getters return neutral values. Shared code can therefore call the proxy without checking which
 * side it runs on.
 */
package net.eldevia.magispelling;

import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;

import org.jetbrains.annotations.Nullable;

public class CommonProxy {
    public void handleEntitySetPos(int entityId, double x, double y, double z, boolean moveTo) {

    }

    public void handleLivingUseTotem(int entityId, Function<LivingEntity, ItemStack> totemFunction) {

    }

    public void handlePlayerSetAnim(int playerId, PlayerAnimation playerAnimation) {

    }

    public void handlePlaySpellcastingSound(SoundEvent soundEvent, SoundSource soundSource, float volume, float pitch, Spell spell, Vec3 pos, int playerId) {

    }

    @Nullable
    public Player getClientPlayer() {
        return null;
    }

    public boolean isShiftDown() {
        // There is no keyboard outside the client, so shift always reads as not held.
        return false;
    }

    public Component getSelectSpellKeyName() {
        return Component.m_237119_();
    }
}
