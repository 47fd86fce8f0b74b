package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's EntityRenderersEvent: client setup of entity models and renderers (mod bus). */
public abstract class EntityRenderersEvent extends Event {
    /** The renderers exist; the mod adds its layers to them. */
    public static class AddLayers extends EntityRenderersEvent {
    }

    /** The mod names the layer definitions its models are baked from. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {
            this.definitions = definitions;
        }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            definitions.put(layer, supplier);
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
