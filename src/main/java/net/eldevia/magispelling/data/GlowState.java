/*
 * Lists a NONE option and six colour values for a glow state.
 */
package net.eldevia.magispelling.data;

public enum GlowState {
    NONE,
    WHITE,
    BLUE,
    ORANGE,
    PINK,
    GOLD,
    GRAY
}
