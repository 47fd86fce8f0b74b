/*
 * Casts the spell whose id is stored in the stack's NBT under SPELL_TAG, tracking progress through
 * PlayerAccess. Use records the spell and starts using the hand; each use tick advances
 * PlayerAccess's casting-time counter and calls the spell's tick until casting time plus duration
 * is exceeded, then ends the spell, resets player state and applies a full cooldown. Releasing
 * earlier clears the current spell and applies a cooldown scaled by progress. Both cooldowns are
 * multiplied by the configured spell cooldown multiplier.
 */
package net.eldevia.magispelling.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.data.spell.ISpell;
import net.eldevia.magispelling.entity.PlayerAccess;

import org.jetbrains.annotations.Nullable;

public class MagiTotemItem extends Item {

    /**
     * The stored value is read back as a ResourceLocation string and resolved through
     * Spell.fromName.
     */
    public static final String SPELL_TAG = "SelectedSpell";

    public MagiTotemItem() {
        super(new Item.Properties().m_41503_(1000).m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> texts, TooltipFlag flag) {
        Spell selected = getSelectedSpell(stack);
        String id = "item.magispelling.totem_of_magispelling.info.";
        // With a spell, its details appear only while shift is held, otherwise a hint line;
        // without one, the second line passes the select-spell key name as an argument.
        if(selected != null) {
            Component spellName = selected.data.getDisplayName();
            texts.add(Component.m_237115_(id + "selected").m_7220_(spellName).m_130940_(ChatFormatting.GRAY));
            Player player = Magispelling.PROXY.getClientPlayer();
            if(Magispelling.PROXY.isShiftDown()) {
                texts.add(CommonComponents.f_237098_);
                texts.addAll(selected.data.getInfo(player));
            } else {
                texts.add(Component.m_237115_(id + "press_shift").m_130940_(ChatFormatting.YELLOW));
            }
        } else {
            texts.add(Component.m_237115_(id + "no_spell").m_130940_(ChatFormatting.GRAY));
            texts.add(Component.m_237110_(id + "no_spell2", Magispelling.PROXY.getSelectSpellKeyName()).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Nullable
    public static Spell getSelectedSpell(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        if(nbt.m_128441_(SPELL_TAG)) {
            // Returns null when the key is absent, otherwise whatever Spell.fromName yields for
            // the parsed id.
            return Spell.fromName(new ResourceLocation(nbt.m_128461_(SPELL_TAG)));
        }
        return null;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CUSTOM;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Spell selected = getSelectedSpell(stack);
        if(!level.f_46443_) {
            boolean conditionsFail = selected != null && !selected.data.useConditions(player);
            // && binds tighter than ||, so this reads as (off hand while the main hand also holds
            // a totem) or failed conditions; either way no use starts, leaving the main-hand totem
            // as the only caster when both hands hold one. conditionsFail is only true when a
            // spell is selected.
            if(hand == InteractionHand.OFF_HAND && player.m_21205_().m_41720_() instanceof MagiTotemItem || conditionsFail) {
                return InteractionResultHolder.m_19098_(stack);
            } else if(selected != null) {
                player.m_6672_(hand);
                // Recorded in PlayerAccess because the release handler reads the current spell
                // from there, not from the stack.
                PlayerAccess.setSpell(player, selected);
                return InteractionResultHolder.m_19098_(stack);
            } else {
                return InteractionResultHolder.m_19100_(stack);
            }
        } else return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int ticks) {
        Spell spell = getSelectedSpell(stack);
        if(spell != null && entity instanceof Player player) {
            int castingTime = PlayerAccess.getCastingTime(player);
            final ISpell data = spell.data;
            // Ticks run while the counter is at most casting time plus duration: starting at 0
            // with casting time 20 and duration 40, tick sees 0 through 60 and the next call, with
            // the counter at 61, takes the end branch.
            if (castingTime <= data.getCastingTime() + data.getDuration()) {
                data.tick(player, castingTime);
                PlayerAccess.setCastingTime(player, castingTime + 1);
            } else {
                data.onEnd(player, true);
                PlayerAccess.setSpellId(player, -1);
                PlayerAccess.setCastingTime(player, 0);
                player.m_5810_();
                // A cooldown of 100 with multiplier 0.5 gives 50; the int cast truncates, and a
                // result of 0 or less sets no cooldown.
                int cooldown = (int) (data.getCooldown(player) * Config.COMMON.SPELL_COOLDOWN_MULTIPLIER.get());
                if (cooldown > 0) player.m_36335_().m_41524_(this, cooldown);
            }
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int ticks) {
        if(entity instanceof Player player && !player.m_9236_().f_46443_) {
            Spell spell = PlayerAccess.getCurrentSpell(player);
            int castingTime = PlayerAccess.getCastingTime(player);
            if(spell != null) {
                final ISpell data = spell.data;
                PlayerAccess.setSpell(player, null);
                // Releasing before the counter passes getCastingTime clears the spell with no
                // cooldown.
                if(castingTime > data.getCastingTime()) {
                    int cooldown = data.getCooldown(player);
                    float factor = 1.0F;
                    // The float cast keeps the fraction: counter 40, casting time 20, duration 40
                    // gives 0.5 + 20/40/2 = 0.75, so a cooldown of 100 at multiplier 1 becomes 75.
                    // Instant spells keep factor 1.0.
                    if (!data.isInstant()) factor = 0.5F + (float) (castingTime - data.getCastingTime()) / data.getDuration() / 2.0F;
                    cooldown = (int) (cooldown * factor * Config.COMMON.SPELL_COOLDOWN_MULTIPLIER.get());
                    if (cooldown > 0) player.m_36335_().m_41524_(this, cooldown);
                }
            }
        }
    }
}
