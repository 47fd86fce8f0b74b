package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's EntityRenderDispatcher: finds each entity's renderer and records what it draws into {@link #drawn}. */
public class EntityRenderDispatcher {
    /** Every draw since the console last cleared it: one header line per entity, then render types and model parts. */
    public final List<String> drawn = new ArrayList<>();
    private final EntityModelSet modelSet;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers = new HashMap<>();

    public EntityRenderDispatcher(EntityModelSet modelSet) {
        this.modelSet = modelSet;
    }

    /** Builds every renderer from the registered providers (the game does this on its resource reload). */
    public void reload() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet);
        renderers = EntityRenderers.m_174049_(context);
        playerRenderers = EntityRenderers.m_174051_(context);
    }

    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        return playerRenderers;
    }

    // getRenderer: null for a type without a registered renderer
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> renderer = playerRenderers.get(player.m_108564_());
            return (EntityRenderer<? super T>) (renderer != null ? renderer : playerRenderers.get("default"));
        }
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    // render
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        Vec3 offset = renderer.m_7860_(entity, partialTick);
        poseStack.m_85836_();
        poseStack.m_85837_(x + offset.f_82479_, y + offset.f_82480_, z + offset.f_82481_);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
        poseStack.m_85849_();
    }

    /** Draws one entity at its position into {@link #drawn}, under a header line naming it, its offset and texture. */
    public void draw(Entity entity, float partialTick) {
        EntityRenderer<? super Entity> renderer = m_114382_(entity);
        String header = entity.getClass().getSimpleName() + " #" + entity.m_19879_();
        if (renderer == null) {
            drawn.add(header + ": no renderer");
            return;
        }
        Vec3 offset = renderer.m_7860_(entity, partialTick);
        drawn.add(String.format("%s by %s offset(%.3f, %.3f, %.3f)", header, renderer.getClass().getSimpleName(), offset.f_82479_, offset.f_82480_, offset.f_82481_));
        m_114384_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), partialTick, new PoseStack(), new MultiBufferSource.BufferSource(drawn), 15728880);
    }
}
