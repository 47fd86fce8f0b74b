package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge's FMLCommonSetupEvent. */
public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
