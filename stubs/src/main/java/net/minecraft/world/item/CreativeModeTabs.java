package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's CreativeModeTabs: the keys of the vanilla creative tabs. */
public final class CreativeModeTabs {
    // COMBAT
    public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("combat"));

    private CreativeModeTabs() {
    }
}
