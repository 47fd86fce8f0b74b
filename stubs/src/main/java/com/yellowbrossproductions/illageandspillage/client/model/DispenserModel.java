package com.yellowbrossproductions.illageandspillage.client.model;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) DispenserModel. */
public class DispenserModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> {
}
