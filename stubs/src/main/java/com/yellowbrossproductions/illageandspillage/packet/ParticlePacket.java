package com.yellowbrossproductions.illageandspillage.packet;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) ParticlePacket. */
public class ParticlePacket {
}
