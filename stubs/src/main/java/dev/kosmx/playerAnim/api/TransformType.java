package dev.kosmx.playerAnim.api;

/** Stand-in for the player-animation library's TransformType: which property of a body part a transform is about. */
public enum TransformType {
    POSITION, ROTATION
}
