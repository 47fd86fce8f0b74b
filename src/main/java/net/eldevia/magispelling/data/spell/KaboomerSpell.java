/*
 * Casting spell that builds up shaking and a flickering blue glow on the caster, then summons a
 * PlayerKaboomerEntity when the cast finishes. It is instant because its duration is 0, and it is
 * only usable while the configured kaboomer explosion multiplier is above zero. onEnd clears every
 * visual state set by onStart and tick, whether or not the cast finished.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.GlowState;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.summon.PlayerKaboomerEntity;
import net.eldevia.magispelling.util.EntityUtil;

import org.jetbrains.annotations.Nullable;

public class KaboomerSpell implements ISpell {

    @Override
    public ItemStack getIcon() {
        return Items.f_41996_.m_7968_();
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.kaboomer");
    }

    @Override
    public int getCastingTime() {
        return 43;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCooldown(@Nullable Player player) {
        // Doubles the base cooldown and adds a flat amount: 40 * 2 + 50 = 130 ticks for a
        // big-brain player, and 80 * 2 + 100 = 260 ticks otherwise.
        return ISpell.super.getCooldown(player) * 2 + (EntityUtil.isBigBrain(player) ? 50 : 100);
    }

    @Override
    public boolean useConditions(Player player) {
        // A multiplier of 0 or less disables the spell entirely instead of summoning something
        // that cannot explode.
        return Config.COMMON.KABOOMER_EXPLOSION_MULTIPLIER.get() > 0.0 && ISpell.super.useConditions(player);
    }

    @Override
    public void tick(Player player, int ticks) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (ticks == 1) {
            // The looping sound starts only on the first tick, so it is sent once per cast.
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_KABOOMER.get(), 3.0F, 1.0F, Spell.KABOOMER);
        }
        // From tick 6 onward the shake grows by 1 each tick with no cap; onEnd sets it back to 0.
        if (ticks > 5) {
            PlayerAccess.setShakeAmount(player, PlayerAccess.getShakeAmount(player) + 1.0F);
            // The glow picks between BLUE and NONE at random each tick, which makes it flicker.
            PlayerAccess.setGlowState(player, player.m_217043_().m_188499_() ? GlowState.BLUE : GlowState.NONE);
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
        PlayerAccess.setShakeAmount(player, 0.0F);
        PlayerAccess.setGlowState(player, GlowState.NONE);
        // The summon only happens for a completed cast, so a cancelled cast only resets visuals.
        if (finished && !player.m_9236_().f_46443_) {
            PlayerKaboomerEntity kaboomer = new PlayerKaboomerEntity(ModEntities.PLAYER_KABOOMER.get(), player.m_9236_());
            // The kaboomer takes the caster's position, f_20885_ and m_146909_() rotation values.
            kaboomer.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.f_20885_, player.m_146909_());
            // The team is assigned before the entity is added to the level, and onSummoned runs
            // only after it has been added.
            EntityUtil.addSummonToTeam(player, kaboomer);
            player.m_9236_().m_7967_(kaboomer);
            kaboomer.onSummoned(player);
        }
    }

    @Override
    public void addDescription(List<Component> texts) {
        texts.add(Component.m_237115_("magispelling.spell.kaboomer.info"));
        texts.add(Component.m_237115_("magispelling.spell.kaboomer.info2"));
        texts.add(Component.m_237115_("magispelling.spell.kaboomer.info3"));
    }
}
