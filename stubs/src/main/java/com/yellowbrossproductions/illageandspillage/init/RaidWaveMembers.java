package com.yellowbrossproductions.illageandspillage.init;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) RaidWaveMembers. */
public class RaidWaveMembers {
}
