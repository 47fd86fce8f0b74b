package net.minecraftforge.fml.common;

/** Stand-in for Forge's Mod. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE) public @interface Mod {
}
