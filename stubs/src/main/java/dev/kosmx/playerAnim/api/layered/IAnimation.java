package dev.kosmx.playerAnim.api.layered;

/** Stand-in for the player-animation library's IAnimation. */
public interface IAnimation {
}
