package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Stand-in for Minecraft's MenuScreens: the screen factory per menu type, used when the server opens a menu. */
public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    // register
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        SCREENS.put(type, factory);
    }

    // create: builds the client's menu and screen for a menu the server opened, and shows it
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (factory == null) return;
        Inventory inventory = minecraft.f_91074_.m_150109_();
        Screen screen = factory.m_96214_(type.m_39985_(containerId, inventory), inventory, title);
        minecraft.f_91074_.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
        minecraft.m_91152_(screen);
    }

    // U is bounded by Screen alone: with the MenuAccess bound here too, javac cannot type the mod's lambda for register
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        // create
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
