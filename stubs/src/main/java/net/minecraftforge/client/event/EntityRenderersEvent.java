package net.minecraftforge.client.event;

/** Stand-in for Forge's EntityRenderersEvent. */
public abstract class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class AddLayers extends EntityRenderersEvent {
    }
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    }
    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
