package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge's FMLClientSetupEvent: client setup phase (mod bus). */
public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
