package dev.kosmx.playerAnim.minecraftApi;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the player-animation library's PlayerAnimationFactory: builds one layer for a player; factories are registered with an id and priority. */
@FunctionalInterface
public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    @Nullable
    IAnimation invoke(AbstractClientPlayer player);

    class FactoryHolder {
        private record Registered(@Nullable ResourceLocation id, int priority, PlayerAnimationFactory factory) {
        }

        private final List<Registered> factories = new ArrayList<>();

        public void registerFactory(@Nullable ResourceLocation id, int priority, PlayerAnimationFactory factory) {
            factories.add(new Registered(id, priority, factory));
        }

        /** A new player's layers: every factory's layer goes on its stack, and under its id when it has one. */
        PlayerAnimationAccess.PlayerAssociatedAnimationData create(AbstractClientPlayer player) {
            PlayerAnimationAccess.PlayerAssociatedAnimationData data = new PlayerAnimationAccess.PlayerAssociatedAnimationData();
            for (Registered registered : factories) {
                IAnimation layer = registered.factory.invoke(player);
                if (layer == null) continue;
                data.stack.addAnimLayer(registered.priority, layer);
                if (registered.id != null) data.set(registered.id, layer);
            }
            return data;
        }
    }
}
