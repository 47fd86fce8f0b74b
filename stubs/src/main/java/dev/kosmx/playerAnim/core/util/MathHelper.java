package dev.kosmx.playerAnim.core.util;

/** Stand-in for the player-animation library's MathHelper. */
public class MathHelper {
}
