package dev.kosmx.playerAnim.minecraftApi;

/** Stand-in for the player-animation library's PlayerAnimationFactory. */
public interface PlayerAnimationFactory {
}
