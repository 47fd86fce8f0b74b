package net.minecraft.client.player;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin model ("default" or "slim"). */
public abstract class AbstractClientPlayer extends Player {
    private final String modelName;

    protected AbstractClientPlayer(ClientLevel level, String name, boolean slim) {
        super(level, name);
        this.modelName = slim ? "slim" : "default";
    }

    // getModelName
    public String m_108564_() {
        return modelName;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Where the player-animation library hooks in: the player's animation layers advance each tick.
        PlayerAnimationAccess.getPlayerAnimLayer(this).tick();
    }
}
