package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's SubscribeEvent. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) @java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD) public @interface SubscribeEvent {
}
