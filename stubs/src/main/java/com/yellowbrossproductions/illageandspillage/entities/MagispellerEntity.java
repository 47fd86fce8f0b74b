package com.yellowbrossproductions.illageandspillage.entities;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) MagispellerEntity. */
public class MagispellerEntity extends net.minecraft.world.entity.monster.AbstractIllager {
}
