package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's EntityRendererProvider: builds a renderer from the shared renderer context. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    // create
    EntityRenderer<T> m_174009_(Context context);

    /**
     * This Context holds only the dispatcher and model set; Minecraft's also supplies item
     * renderers, resources and font.
     */
    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final EntityModelSet modelSet;

        public Context(EntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
            this.dispatcher = dispatcher;
            this.modelSet = modelSet;
        }

        // getEntityRenderDispatcher
        public EntityRenderDispatcher m_174022_() {
            return dispatcher;
        }

        // bakeLayer
        public ModelPart m_174023_(ModelLayerLocation location) {
            return modelSet.m_171103_(location);
        }
    }
}
