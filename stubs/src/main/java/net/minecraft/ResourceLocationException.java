package net.minecraft;

/** Stand-in for Minecraft's ResourceLocationException: thrown for an id with characters ids may not hold. */
public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
