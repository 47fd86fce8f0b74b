package com.yellowbrossproductions.illageandspillage.client.render;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) MagiHealRenderer. */
public class MagiHealRenderer {
}
