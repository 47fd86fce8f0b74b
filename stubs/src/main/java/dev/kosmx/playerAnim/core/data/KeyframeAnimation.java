package dev.kosmx.playerAnim.core.data;

/** Stand-in for the player-animation library's KeyframeAnimation. */
public class KeyframeAnimation {
}
