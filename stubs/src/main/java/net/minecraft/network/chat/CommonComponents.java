package net.minecraft.network.chat;

/** Stand-in for Minecraft's CommonComponents: shared components (the empty line). */
public final class CommonComponents {
    // EMPTY
    public static final Component f_237098_ = Component.m_237119_();

    private CommonComponents() {
    }
}
