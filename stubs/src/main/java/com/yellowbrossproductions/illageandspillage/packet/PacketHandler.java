package com.yellowbrossproductions.illageandspillage.packet;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) PacketHandler. */
public class PacketHandler {
}
