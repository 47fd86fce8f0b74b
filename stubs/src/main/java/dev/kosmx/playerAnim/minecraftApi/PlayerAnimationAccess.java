package dev.kosmx.playerAnim.minecraftApi;

/** Stand-in for the player-animation library's PlayerAnimationAccess. */
public class PlayerAnimationAccess {
}
