package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's PlayerRenderer: the player model (wide or slim) with armour and held-item layers. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final boolean slim;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(slim ? EntityModelSet.PLAYER_SLIM : EntityModelSet.PLAYER), slim), 0.5F);
        this.slim = slim;
        m_115326_(new HumanoidArmorLayer<>(this, context));
        m_115326_(new ItemInHandLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        // The texture here is always a fixed Steve texture for each model width; Minecraft returns
        // the player's own skin.
        return new ResourceLocation("minecraft", "textures/entity/player/" + (slim ? "slim" : "wide") + "/steve.png");
    }
}
