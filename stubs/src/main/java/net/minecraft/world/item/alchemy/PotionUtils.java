/*
 * Keeps a potion stack's effects in its tag and blends effect colours.
 */
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's PotionUtils: a potion stack's effects in its tag ("Potion" id, "CustomPotionEffects"
 * list) and the colour of a set of effects.
 */
public final class PotionUtils {
    private PotionUtils() {
    }

    // setPotion
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // Writes the id even for the empty potion, which Minecraft's PotionUtils removes from the
        // tag instead.
        stack.m_41784_().m_128359_("Potion", String.valueOf(BuiltInRegistries.f_256980_.m_7981_(potion)));
        return stack;
    }

    // setCustomEffects: appends to the stack's list
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (!effects.isEmpty()) {
            CompoundTag tag = stack.m_41784_();
            ListTag list = tag.m_128437_("CustomPotionEffects", 10);
            effects.forEach(effect -> list.add(effect.m_19555_(new CompoundTag())));
            tag.m_128365_("CustomPotionEffects", list);
        }
        return stack;
    }

    // getMobEffects: the stack's potion's effects, then its custom effects
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return effects;
        Potion potion = BuiltInRegistries.f_256980_.m_7745_(new ResourceLocation(tag.m_128461_("Potion").isEmpty() ? "empty" : tag.m_128461_("Potion")));
        if (potion != null) {
            potion.m_43488_().forEach(effect -> effects.add(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_())));
        }
        ListTag list = tag.m_128437_("CustomPotionEffects", 10);
        for (int i = 0; i < list.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.m_19560_(list.m_128728_(i));
            if (effect != null) effects.add(effect);
        }
        return effects;
    }

    // getColor: the effects' colours averaged, weighted by level; the water colour when there are none
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 0x385DC6;
        float r = 0, g = 0, b = 0;
        int weight = 0;
        // Counts every effect, while Minecraft skips effects with hidden particles and gives 0
        // when none are shown.
        for (MobEffectInstance effect : effects) {
            int color = effect.m_19544_().m_19484_();
            int level = effect.m_19564_() + 1;
            r += level * (color >> 16 & 255) / 255.0F;
            g += level * (color >> 8 & 255) / 255.0F;
            b += level * (color & 255) / 255.0F;
            weight += level;
        }
        return (int) (r / weight * 255) << 16 | (int) (g / weight * 255) << 8 | (int) (b / weight * 255);
    }
}
