package com.yellowbrossproductions.illageandspillage.util;

/** Stand-in for the add-on's (com.yellowbrossproductions.illageandspillage) IllageAndSpillageSoundEvents. */
public class IllageAndSpillageSoundEvents {
}
