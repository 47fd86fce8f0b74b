package dev.kosmx.playerAnim.minecraftApi;

/** Stand-in for the player-animation library's PlayerAnimationRegistry. */
public class PlayerAnimationRegistry {
}
