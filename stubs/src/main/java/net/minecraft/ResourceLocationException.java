package net.minecraft;

/** Stand-in for Minecraft's ResourceLocationException. */
public class ResourceLocationException extends RuntimeException {
}
