package com.yellowbrossproductions.illageandspillage.client.render.layer;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) CrashagerGlowLayer. */
public class CrashagerGlowLayer {
}
