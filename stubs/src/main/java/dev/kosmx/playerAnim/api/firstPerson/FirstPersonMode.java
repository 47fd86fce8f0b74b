package dev.kosmx.playerAnim.api.firstPerson;

/** Stand-in for the player-animation library's FirstPersonMode: how an animation shows in first person. */
public enum FirstPersonMode {
    VANILLA, THIRD_PERSON_MODEL
}
