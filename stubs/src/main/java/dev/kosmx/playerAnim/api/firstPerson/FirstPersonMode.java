package dev.kosmx.playerAnim.api.firstPerson;

/** Stand-in for the player-animation library's FirstPersonMode. */
public enum FirstPersonMode {
}
