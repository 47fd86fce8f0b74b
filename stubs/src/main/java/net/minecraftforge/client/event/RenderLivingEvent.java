package net.minecraftforge.client.event;

/** Stand-in for Forge's RenderLivingEvent. */
public abstract class RenderLivingEvent<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    public static class Pre<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends RenderLivingEvent<T, M> {
    }
}
