package net.minecraft.server;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;

/** Stand-in for Minecraft's Bootstrap: loads the vanilla constants once so their ids are in the registries. */
public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    // bootStrap
    public static void m_135870_() {
        if (done) return;
        done = true;
        for (Class<?> holder : List.of(Blocks.class, Items.class, SoundEvents.class, ParticleTypes.class, MobEffects.class,
                Potions.class, Attributes.class, EntityType.class, RecipeSerializer.class)) {
            try {
                // Only runs these classes' static initializers, while Minecraft's bootstrap also
                // freezes and validates the built-in registries.
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
