package net.minecraft;

/** Stand-in for Minecraft's FieldsAreNonnullByDefault: a marker annotation for package-info files. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) public @interface FieldsAreNonnullByDefault {
}
