/*
 * Spell that summons vexes for the caster after a short cast. Tick 1 starts the looping sound, and
 * tick 20 plays a cast sound and spawns the configured number of vexes around the caster, each
 * owned by and teamed with the caster. It always counts as instant even though its duration is 21
 * ticks, and it is disabled when the configured vex amount is 0 or less.
 */
package net.eldevia.magispelling.data.spell;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.VexAccess;
import net.eldevia.magispelling.util.EntityUtil;

public class VexesSpell implements ISpell {

    @Override
    public ItemStack getIcon() {
        return Items.f_42600_.m_7968_();
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("magispelling.spell.vexes");
    }

    @Override
    public int getCastingTime() {
        return 19;
    }

    @Override
    public int getDuration() {
        return 21;
    }

    @Override
    public boolean isInstant() {
        return true;
    }

    @Override
    public boolean useConditions(Player player) {
        return Config.COMMON.SUMMON_VEX_AMOUNT.get() > 0 && ISpell.super.useConditions(player);
    }

    @Override
    public void tick(Player player, int ticks) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (ticks == 1) {
            playTickableSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_SUMMON.get(), 1.0F, 1.0F, Spell.VEXES);
        }
        // Spawning happens once, on tick 20, and only in a ServerLevel; the 21-tick duration lets
        // tick 20 occur.
        if (ticks == 20 && player.m_9236_() instanceof ServerLevel level) {
            playSound(player, IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CAST_SPELL.get(), 1.0F, 1.0F);
            RandomSource random = player.m_217043_();
            boolean bigBrain = EntityUtil.isBigBrain(player);
            int amount = Config.COMMON.SUMMON_VEX_AMOUNT.get();
            // The loop runs exactly amount times; a vex that m_20615_ returns as null is skipped
            // without a retry, so fewer vexes may appear.
            for (int i = 0; i < amount; i++) {
                Vex vex = EntityType.f_20491_.m_20615_(level);
                if (vex != null) {
                    // Each vex sits one block above the caster's block, with x and z offset by
                    // m_188503_(5) − 2, which spreads them over up to five columns per axis.
                    BlockPos pos = player.m_20183_().m_7918_(random.m_188503_(5) - 2,  1,  random.m_188503_(5) - 2);
                    vex.m_20035_(pos, player.f_20885_, player.m_146909_());
                    // m_6518_ gets the difficulty at the caster's position, MOB_SUMMONED as the
                    // spawn type, and null for the last two arguments.
                    vex.m_6518_(level, level.m_6436_(player.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    // Owner and team are set before the vex is added to the level.
                    VexAccess.setOwner(vex, player);
                    EntityUtil.addSummonToTeam(player, vex);
                    // Base value 4.0 is set on attribute f_22276_, then m_21153_ is called with
                    // the vex's current m_21223_() value.
                    vex.m_21051_(Attributes.f_22276_).m_22100_(4.0D);
                    vex.m_21153_(vex.m_21223_());
                    // m_33987_ gets 400 for a big-brain caster and 200 otherwise.
                    vex.m_33987_(bigBrain ? 400 : 200);
                    level.m_7967_(vex);
                }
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

    @Override
    public void addDescription(List<Component> texts) {
        texts.add(Component.m_237115_("magispelling.spell.vexes.info"));
        texts.add(Component.m_237115_("magispelling.spell.vexes.info2"));
    }
}
