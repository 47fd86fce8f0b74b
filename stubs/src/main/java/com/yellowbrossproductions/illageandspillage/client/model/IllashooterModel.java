package com.yellowbrossproductions.illageandspillage.client.model;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) IllashooterModel. */
public class IllashooterModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> {
}
