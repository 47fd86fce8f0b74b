package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's DamageTypes: keys of the damage kinds. */
public interface DamageTypes {
    ResourceKey<DamageType> f_268724_ = m_269012_("out_of_world"); // OUT_OF_WORLD

    static ResourceKey<DamageType> m_269012_(String name) { // create
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
