package net.minecraft;

/** Stand-in for Minecraft's MethodsReturnNonnullByDefault. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) public @interface MethodsReturnNonnullByDefault {
}
