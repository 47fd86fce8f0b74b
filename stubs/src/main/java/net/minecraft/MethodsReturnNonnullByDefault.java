package net.minecraft;

/** Stand-in for Minecraft's MethodsReturnNonnullByDefault: a marker annotation for package-info files. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) public @interface MethodsReturnNonnullByDefault {
}
