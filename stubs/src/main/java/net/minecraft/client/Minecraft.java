package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;

/** Stand-in for Minecraft's Minecraft: the client singleton holding its level, player, open screen, sounds, particles and renderers. */
public class Minecraft {
    /**
     * Fixed here, unlike Minecraft, where the GUI size follows the window's scaled size.
     */
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static Minecraft instance;

    @Nullable
    public ClientLevel f_91073_; // level
    @Nullable
    public LocalPlayer f_91074_; // player
    @Nullable
    public Screen f_91080_; // screen
    public final Font f_91062_ = new Font(); // font
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource(entityRenderDispatcher.drawn));

    private Minecraft() {
    }

    // getInstance
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    // getSoundManager
    public SoundManager m_91106_() {
        return soundManager;
    }

    // getEntityRenderDispatcher
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    // renderBuffers
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    // getEntityModels
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    // getOverlay: no loading overlay is ever shown here
    @Nullable
    public Overlay m_91265_() {
        return null;
    }

    // getConnection: none until a player has joined
    @Nullable
    public ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.f_108617_;
    }

    // setScreen
    public void m_91152_(@Nullable Screen screen) {
        // Unlike Minecraft, the old screen gets no removed call, and null with no level stays null
        // rather than opening the title screen.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
