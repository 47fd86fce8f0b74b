package com.yellowbrossproductions.illageandspillage.entities;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) MagiHealEntity. */
public class MagiHealEntity extends net.minecraft.world.entity.PathfinderMob {
}
