package com.yellowbrossproductions.illageandspillage.entities;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) KaboomerEntity. */
public class KaboomerEntity extends net.minecraft.world.entity.monster.Monster {
}
