package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResult: the outcome of using an item or interacting. */
public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL
}
