/*
 * Every effect here is a plain MobEffect holding only its id and colour; Minecraft's effects also
 * carry a category, and effects such as speed, slowness, strength and weakness add attribute
 * modifiers, which these do not.
 */
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's MobEffects: the vanilla effects the mod and the vanilla potions use. */
public class MobEffects {
    public static final MobEffect f_19596_ = create("speed", 0x7CAFC6); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = create("slowness", 0x5A6C81); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19600_ = create("strength", 0x932423); // DAMAGE_BOOST
    public static final MobEffect f_19601_ = create("instant_health", 0xF82423); // HEAL
    public static final MobEffect f_19602_ = create("instant_damage", 0x430A09); // HARM
    public static final MobEffect f_19603_ = create("jump_boost", 0x22FF4C); // JUMP
    public static final MobEffect f_19605_ = create("regeneration", 0xCD5CAB); // REGENERATION
    public static final MobEffect f_19606_ = create("resistance", 0x99453A); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = create("fire_resistance", 0xE49A3A); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = create("water_breathing", 0x2E5299); // WATER_BREATHING
    public static final MobEffect f_19609_ = create("invisibility", 0x7F8392); // INVISIBILITY
    public static final MobEffect f_19611_ = create("night_vision", 0x1F1FA1); // NIGHT_VISION
    public static final MobEffect f_19613_ = create("weakness", 0x484D48); // WEAKNESS
    public static final MobEffect f_19614_ = create("poison", 0x4E9331); // POISON
    public static final MobEffect f_19617_ = create("absorption", 0x2552A5); // ABSORPTION
    public static final MobEffect f_19621_ = create("luck", 0x339900); // LUCK
    public static final MobEffect f_19591_ = create("slow_falling", 0xFFEFD1); // SLOW_FALLING

    private static MobEffect create(String name, int color) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        return net.minecraft.core.registries.BuiltInRegistries.f_256974_.register(id, new MobEffect(id, color));
    }
}
