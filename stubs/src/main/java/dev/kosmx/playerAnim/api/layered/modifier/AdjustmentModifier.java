package dev.kosmx.playerAnim.api.layered.modifier;

/** Stand-in for the player-animation library's AdjustmentModifier. */
public class AdjustmentModifier {
    public static class PartModifier {
    }
}
