package dev.kosmx.playerAnim.api.layered;

/** Stand-in for the player-animation library's ModifierLayer. */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
}
