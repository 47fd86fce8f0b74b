package com.yellowbrossproductions.illageandspillage.init;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) ModEntityTypes. */
public class ModEntityTypes {
}
