/*
 * Holds a conjured fireball beside the caster and releases it, all on the server, following a
 * fixed tick timeline. Tick 8 plays the start effects, swaps hands and sets an orange glow. Tick
 * 14 spawns a MagiFireballEntity and stores it in the PlayerAccess fireball slot. Each tick before
 * 58, positionFireball pins the stored ball near the player. Tick 55 plays the swing sound, and
 * tick 58 calls m_6469_ on the ball and empties the slot. onEnd calls m_146870_ on whatever the
 * slot still holds, so a cast cut short before 58 does not leave a ball behind.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.entities.CameraShakeEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;
import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;
import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

public class FireballSpell implements ISpell {

    @Override
    public ItemStack getIcon() {
        return Items.f_42613_.m_7968_();
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.fireball");
    }

    @Override
    public int getCastingTime() {
        return 58;
    }

    @Override
    public int getDuration() {
        return 12;
    }

    @Override
    public boolean isInstant() {
        return true;
    }

    @Override
    public boolean useConditions(Player player) {
        // An explosion multiplier of zero or less makes the spell unusable.
        return Config.COMMON.FIREBALL_EXPLOSION_MULTIPLIER.get() > 0.0 && ISpell.super.useConditions(player);
    }

    @Override
    public void tick(Player player, int time) {
        if (player.m_9236_().f_46443_) return;

        if (time == 8) {
            playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FIREBALL_START.get(), 2f, 1f);
            spawnFireParticles(player);
            CameraShakeEntity.cameraShake(player.m_9236_(), player.m_20182_(), 30.0f, 0.3f, 0, 15);
            PlayerAccess.setSwapHands(player, true);
            PlayerAccess.setGlowState(player, GlowState.ORANGE);
        }

        if (time == 14) {
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_FIREBALL.get(), 2f, 1f, Spell.FIREBALL);

            MagiFireballEntity fireBall = new MagiFireballEntity(ModEntityTypes.MagiFireball.get(), player.m_9236_());
            this.positionFireball(player, fireBall);
            player.m_9236_().m_7967_(fireBall);
            PlayerAccess.setFireball(player, fireBall);
        }

        // Read after the tick-14 block, so the ball stored on that tick is positioned again in the
        // same tick.
        MagiFireballEntity magiFireballEntity = PlayerAccess.getFireball(player);

        // Stops before 58, so on the release tick the ball is left where the previous tick put it.
        if (magiFireballEntity != null && time < 58) {
            this.positionFireball(player, magiFireballEntity);
        }

        if (time == 55) {
            playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_SWING_BAT.get(), 2f, 1f);
        }

        if (time == 58) {
            spawnFireParticles(player);

            // m_6469_ is called with the player's m_269333_ source and an amount of 0.0. The slot
            // is then emptied, so onEnd finds nothing to m_146870_ and this ball is kept.
            if (magiFireballEntity != null) {
                magiFireballEntity.m_6469_(player.m_269291_().m_269333_(player), 0.0f);
            }

            PlayerAccess.setFireball(player, null);
            PlayerAccess.setGlowState(player, GlowState.NONE);
        }
    }

    public void spawnFireParticles(LivingEntity entity) {
        spawnParticles(entity.m_9236_(), entity.m_20182_(), packet -> {
            RandomSource random = entity.m_217043_();

            for (int i = 0; i < 75; i++) {
                double offsetX = (-0.5 + random.m_188583_()) / 4;
                double offsetY = (-0.5 + random.m_188583_()) / 4;
                double offsetZ = (-0.5 + random.m_188583_()) / 4;
                packet.queueParticle(ParticleTypes.f_123744_, false, new Vec3(entity.m_20208_(1.0D), entity.m_20187_(), entity.m_20262_(1.0D)), new Vec3(offsetX, offsetY, offsetZ));
            }
        });
    }

    @Override
    public void onStart(Player player) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
        PlayerAccess.setDisplayCustomItem(player, true);
    }

    @Override
    public void onEnd(Player player, boolean isFull) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);

        // Reached with a ball still stored only when the spell ends between ticks 14 and 57.
        MagiFireballEntity magiFireballEntity = PlayerAccess.getFireball(player);
        if (magiFireballEntity != null) {
            magiFireballEntity.m_146870_();
        }
        PlayerAccess.setFireball(player, null);

        PlayerAccess.setDisplayCustomItem(player, false);
        PlayerAccess.setSwapHands(player, false);
        PlayerAccess.setGlowState(player, GlowState.NONE);
    }

    /**
     * The offset combines 0.8 along the negated m_146908_ angle with playerRotOff (1.1) along the
     * negated f_20885_ angle, scaled by the cosine of the negated m_146909_. Height is 1.3 plus
     * 1.1 times the sine of that pitch term. Example: with all three angles at 0, x is unchanged,
     * z gains 0.8 + 1.1 = 1.9 and y gains 1.3.
     */
    protected void positionFireball(Player player, MagiFireballEntity fireBall) {
        float playerRotOff = 1.1f;
        double x = player.m_20185_() + (0.8 * Math.sin((0 - player.m_146908_()) * Math.PI / 180) + playerRotOff * Math.sin((0 - player.f_20885_) * Math.PI / 180) * Math.cos((0 - player.m_146909_()) * Math.PI / 180));
        double y = player.m_20186_() + 1.3 + (playerRotOff * Math.sin((0 - player.m_146909_()) * Math.PI / 180));
        double z = player.m_20189_() + (0.8 * Math.cos((0 - player.m_146908_()) * Math.PI / 180) + playerRotOff * Math.cos((0 - player.f_20885_) * Math.PI / 180) * Math.cos((0 - player.m_146909_()) * Math.PI / 180));
        fireBall.f_19864_ = true;
        fireBall.m_6034_(x, y, z);
        // Runs on every repositioning, so the owner is reset each tick the ball is held.
        fireBall.setMagispeller(player);
    }

    @Override
    public void addDescription(List<Component> desc) {
        desc.add(Component.m_237115_("magispelling.spell.fireball.info"));
    }
}
