package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's AbstractContainerMenu: an open menu's type and id, and its validity check. */
public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    // containerId
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    // getType
    public MenuType<?> m_6772_() {
        return menuType;
    }

    // quickMoveStack
    public abstract ItemStack m_7648_(Player player, int index);

    // stillValid
    public abstract boolean m_6875_(Player player);
}
