package net.minecraftforge.event;

/** Stand-in for Forge's BuildCreativeModeTabContentsEvent. */
public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
}
