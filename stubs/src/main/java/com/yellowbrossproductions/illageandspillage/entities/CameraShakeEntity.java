package com.yellowbrossproductions.illageandspillage.entities;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) CameraShakeEntity. */
public class CameraShakeEntity extends net.minecraft.world.entity.Entity {
}
