package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge's FMLClientSetupEvent. */
public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
