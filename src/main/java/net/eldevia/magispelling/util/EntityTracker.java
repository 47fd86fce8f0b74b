/*
 * A static map records which ServerLevel registered each entity UUID, so getEntity can look the
 * entity up in that level. Removal happens only through the registering level or by unloading that
 * level.
 */
package net.eldevia.magispelling.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class EntityTracker {
	private static final Map<UUID, ServerLevel> ENTITIES = new HashMap<>();
	
	@Nullable
	public static Entity getEntity(UUID uuid) {
		if(ENTITIES.containsKey(uuid))
			return ENTITIES.get(uuid).m_8791_(uuid);
		return null;
	}
	
	public static void addEntity(UUID entityId, ServerLevel level) {
		ENTITIES.put(entityId, level);
	}
	
	public static void removeEntity(UUID entityId, ServerLevel level) {
		if(ENTITIES.containsKey(entityId)) {
			ServerLevel expectedLevel = ENTITIES.get(entityId);
			// This is an identity check: a UUID re-added under another level keeps that newer
			// entry when the old level calls remove.
			if(level == expectedLevel)
				ENTITIES.remove(entityId);
		}
	}
	
	public static void unloadLevel(ServerLevel level) {
		// The loop iterates a copy, so removing entries from ENTITIES mid-loop doesn't throw
		// ConcurrentModificationException.
		for(var entry : Set.copyOf(ENTITIES.entrySet()))
			if(entry.getValue() == level)
				ENTITIES.remove(entry.getKey());
	}
}
