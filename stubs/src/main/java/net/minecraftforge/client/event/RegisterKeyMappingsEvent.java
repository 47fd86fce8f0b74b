package net.minecraftforge.client.event;

/** Stand-in for Forge's RegisterKeyMappingsEvent. */
public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
}
