package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffectInstance. */
public class MobEffectInstance {
}
