package dev.kosmx.playerAnim.core.util;

/** Stand-in for the player-animation library's Vec3f. */
public class Vec3f {
}
