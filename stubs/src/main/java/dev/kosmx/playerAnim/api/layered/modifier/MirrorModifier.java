package dev.kosmx.playerAnim.api.layered.modifier;

/** Stand-in for the player-animation library's MirrorModifier. */
public class MirrorModifier {
}
