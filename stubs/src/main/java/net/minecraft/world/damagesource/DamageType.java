package net.minecraft.world.damagesource;

/** Stand-in for Minecraft's DamageType: a kind of damage; the kinds are named by ResourceKeys (see DamageTypes) and sorted into DamageTypeTags. */
public final class DamageType {
    private DamageType() {
    }
}
