package net.minecraft;

/** Stand-in for Minecraft's FieldsAreNonnullByDefault. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) public @interface FieldsAreNonnullByDefault {
}
