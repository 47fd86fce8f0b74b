package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge's FMLCommonSetupEvent: common setup phase (mod bus). */
public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
