package com.yellowbrossproductions.illageandspillage.entities.projectile;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) MagiArrowEntity. */
public class MagiArrowEntity extends net.minecraft.world.entity.projectile.AbstractArrow {
}
