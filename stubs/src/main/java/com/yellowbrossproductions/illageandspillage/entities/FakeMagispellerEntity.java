package com.yellowbrossproductions.illageandspillage.entities;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) FakeMagispellerEntity. */
public class FakeMagispellerEntity extends net.minecraft.world.entity.monster.AbstractIllager {
}
