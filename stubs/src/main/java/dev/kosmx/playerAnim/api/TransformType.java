package dev.kosmx.playerAnim.api;

/** Stand-in for the player-animation library's TransformType. */
public enum TransformType {
}
