/*
 * These registries never freeze and accept a new or repeated id at any time; the game's reject
 * registration once frozen.
 */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's BuiltInRegistries: the game's registries by id; Forge's registries read the same maps. */
public final class BuiltInRegistries {
    // SOUND_EVENT
    public static final Registry<SoundEvent> f_256894_ = new Registry<>();
    // MOB_EFFECT
    public static final Registry<MobEffect> f_256974_ = new Registry<>();
    // BLOCK
    public static final Registry<Block> f_256975_ = new Registry<>();
    // ENTITY_TYPE
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>();
    // ITEM
    public static final Registry<Item> f_257033_ = new Registry<>();
    // POTION
    public static final Registry<Potion> f_256980_ = new Registry<>();
    // PARTICLE_TYPE
    public static final Registry<ParticleType<?>> f_257034_ = new Registry<>();

    // RECIPE_SERIALIZER
    public static final Registry<RecipeSerializer<?>> f_256769_ = new Registry<>();

    private BuiltInRegistries() {
    }
}
