package dev.kosmx.playerAnim.api.firstPerson;

/** Stand-in for the player-animation library's FirstPersonConfiguration. */
public class FirstPersonConfiguration {
}
