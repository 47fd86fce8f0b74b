package com.yellowbrossproductions.illageandspillage.entities.projectile;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) MagiFireballEntity. */
public class MagiFireballEntity extends net.minecraft.world.entity.projectile.LargeFireball {
}
