package net.minecraft.client.renderer.entity.player;

/** Stand-in for Minecraft's PlayerRenderer. */
public class PlayerRenderer extends net.minecraft.client.renderer.entity.LivingEntityRenderer<net.minecraft.client.player.AbstractClientPlayer, net.minecraft.client.model.PlayerModel<net.minecraft.client.player.AbstractClientPlayer>> {
}
