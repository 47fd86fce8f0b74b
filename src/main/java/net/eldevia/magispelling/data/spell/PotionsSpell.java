/*
 * Channelled spell that throws splash potions upward around the caster and emits particles. Tick 1
 * plays a positional start sound, tick 10 starts the looping sound and the particles, and from
 * tick 13 on two potions are thrown per tick. The spell can only be cast while the shared static
 * POTIONS list has at least one entry; this class only checks that list and never adds to it.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;

public class PotionsSpell implements ISpell {

    /**
     * The list is static and mutable, so every instance shares it, and an empty list blocks
     * casting through useConditions.
     */
    public static final List<MobEffectInstance> POTIONS = new ArrayList<>();
    /**
     * A single ItemStack shared by every instance; getIcon returns this same object.
     */
    public static final ItemStack ICON = new ItemStack(Items.f_42736_);
    /**
     * Applied to each potion this spell throws, through m_20049_ after the potion is added to the
     * level.
     */
    public static final String POTION_TAG = "magispelling.spell_potion";

    @Override
    public ItemStack getIcon() {
        return ICON;
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.potions");
    }

    @Override
    public int getCastingTime() {
        return 12;
    }

    @Override
    public int getDuration() {
        return 56;
    }

    @Override
    public boolean useConditions(Player player) {
        return !POTIONS.isEmpty() && ISpell.super.useConditions(player);
    }

    @Override
    public void tick(Player player, int ticks) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (ticks == 1) {
            // playSound is heard only at the caster's position, while the sound at tick 10 goes to
            // every player in the level.
            playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_POTIONS_START.get(), 1.0F, 1.0F);
        }

        if (ticks == 10) {
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_POTIONS.get(), 2.0F, 1.0F, Spell.POTIONS);
        }
        if (ticks >= 10) {
            spawnPotionParticles(player);
        }

        // Potions start on tick 13, one tick after the 12-tick casting time; with a 56-tick
        // duration that is about 44 ticks of two potions each.
        if (ticks > 12) {
            RandomSource random = player.m_217043_();
            for (int i = 0; i < 2; i++) {
                ThrownPotion potion = new ThrownPotion(player.m_9236_(), player);
                // Each potion gets its item from ICON.m_41777_() rather than from the shared ICON
                // object itself.
                potion.m_37446_(ICON.m_41777_());
                potion.m_146926_(-20.0F);
                // The x and z components are drawn from −2 to 2 and y from 5 to 7, giving a steep,
                // scattered upward throw with 0.75 and 8.0 as the last two arguments.
                potion.m_6686_(random.m_188500_() * 4.0D - 2.0D,  5.0D + random.m_188500_() * 2.0D, random.m_188500_() * 4.0D - 2.0D, 0.75F, 8.0F);
                // After aiming, a further 0.5 is added to the vertical motion.
                potion.m_20256_(potion.m_20184_().m_82520_(0.0D, 0.5D, 0.0D));
                player.m_9236_().m_7967_(potion);
                potion.m_20049_(POTION_TAG);
            }
        }
    }

    @Override
    public void onStart(Player player) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.HEAL);
        PlayerAccess.setDisplayCustomItem(player, true);
    }

    @Override
    public void onEnd(Player player, boolean finished) {
        PlayerAnimation.setAnimation(player, PlayerAnimation.NONE);
        PlayerAccess.setDisplayCustomItem(player, false);
    }

    public void spawnPotionParticles(Player player) {
        spawnParticles(player.m_9236_(), player.m_20182_(), packet -> {
            RandomSource random = player.m_217043_();
            for (int i = 0; i < 3; i++) {
                // Each axis gets (−0.5 + m_188583_()) / 4 for its velocity, so the three particles
                // scatter in random directions.
                double velocityX = (-0.5D + random.m_188583_()) / 4.0D;
                double velocityY = (-0.5D + random.m_188583_()) / 4.0D;
                double velocityZ = (-0.5D + random.m_188583_()) / 4.0D;
                // The particle position jitters by up to ±0.4 horizontally around m_20208_ and
                // m_20262_ and ±0.2 vertically around m_20187_.
                packet.queueParticle(ParticleTypes.f_123766_, false, new Vec3(player.m_20208_(1.0D) + (-0.5D + random.m_188500_()) * 0.8D, player.m_20187_() - (-0.5D + random.m_188500_()) * 0.4D, player.m_20262_(1.0D) + (-0.5D + random.m_188500_()) * 0.8D), new Vec3(velocityX, velocityY, velocityZ));
            }
        });
    }

    @Override
    public void addDescription(List<Component> texts) {
        texts.add(Component.m_237115_("magispelling.spell.potions.info"));
    }
}
