package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Registry: a map of id to value, in registration order, numbered for the network. */
public class Registry<T> implements IdMap<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();
    private final List<T> byId = new ArrayList<>();

    /** Adds a value under an id (the game's bootstrap and Forge's registries call this); returns it. */
    public <V extends T> V register(ResourceLocation id, V value) {
        T old = byKey.put(id, value);
        if (old != null) {
            keys.remove(old);
            byId.set(byId.indexOf(old), value);
        } else {
            byId.add(value);
        }
        keys.put(value, id);
        return value;
    }

    // get: null for an unknown id
    public T m_7745_(ResourceLocation id) {
        return byKey.get(id);
    }

    // getKey: null for an unregistered value
    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }

    // containsKey
    public boolean m_7804_(ResourceLocation id) {
        return byKey.containsKey(id);
    }

    @Override
    public int m_7447_(T value) {
        return byId.indexOf(value);
    }

    @Override
    public T m_7942_(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
