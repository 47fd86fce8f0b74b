package dev.kosmx.playerAnim.api.layered;

/** Stand-in for the player-animation library's KeyframeAnimationPlayer. */
public class KeyframeAnimationPlayer implements IAnimation {
}
