package net.minecraft.tags;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's TagKey: a named tag of a registry; with no data packs here it carries its members' ids. */
public final class TagKey<T> {
    private final ResourceLocation location;
    /** The ids of the entries in the tag. */
    public final Set<ResourceLocation> members;

    public TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location, Set<ResourceLocation> members) {
        this.location = location;
        this.members = members;
    }

    @Override
    public String toString() {
        return "TagKey[" + location + "]";
    }
}
