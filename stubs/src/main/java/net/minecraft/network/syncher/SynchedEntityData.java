package net.minecraft.network.syncher;

/** Stand-in for Minecraft's SynchedEntityData. */
public class SynchedEntityData {
}
