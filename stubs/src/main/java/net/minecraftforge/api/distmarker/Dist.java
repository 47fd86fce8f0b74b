package net.minecraftforge.api.distmarker;

/** Stand-in for Forge's Dist: which physical side code belongs to. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
