package net.minecraft.world.item;

/** Stand-in for Minecraft's TooltipFlag: whether tooltips are in advanced (F3+H) mode. */
public interface TooltipFlag {
    // NORMAL
    TooltipFlag f_256752_ = () -> false;
    // ADVANCED
    TooltipFlag f_256730_ = () -> true;

    // isAdvanced
    boolean m_7050_();
}
