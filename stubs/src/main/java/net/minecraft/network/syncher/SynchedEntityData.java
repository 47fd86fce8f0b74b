package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * Stand-in for Minecraft's SynchedEntityData: an entity's synced values by accessor id. Setting a changed
 * value tells the entity (m_7350_) and marks the entry dirty until packDirty hands it on to the client twin.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    // defineId: ids continue after the highest id of the class's superclasses
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            if (LAST_IDS.containsKey(c)) {
                id = LAST_IDS.get(c);
                break;
            }
        }
        LAST_IDS.put(owner, ++id);
        return new EntityDataAccessor<>(id, serializer);
    }

    // define
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.m_135015_() + "!");
        }
        items.put(accessor.m_135015_(), new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<?> item = items.get(accessor.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("No data item " + accessor.m_135015_() + " defined for " + entity.getClass().getName());
        }
        return (DataItem<T>) item;
    }

    // get
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    // set
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = item(accessor);
        if (!value.equals(item.value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(accessor);
        }
    }

    // packDirty: the changed entries, now no longer dirty
    public List<DataItem<?>> m_135378_() {
        List<DataItem<?>> dirty = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (item.dirty) {
                item.dirty = false;
                dirty.add(item);
            }
        }
        return dirty;
    }

    /** Every entry, for a twin that starts out on the other side. */
    public List<DataItem<?>> all() {
        return new ArrayList<>(items.values());
    }

    // assignValues: takes entries packed from the twin on the other side
    public void m_135356_(List<DataItem<?>> values) {
        for (DataItem<?> value : values) {
            assign(value);
        }
    }

    private <T> void assign(DataItem<T> value) {
        DataItem<T> item = item(value.accessor);
        item.value = value.value;
        entity.m_7350_(value.accessor);
    }

    /** One synced entry. */
    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }
}
