package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

/** Stand-in for Minecraft's ServerChunkCache: the flat world needs no chunk loading, so tickets are only recorded. */
public class ServerChunkCache {
    /** Tickets added, as "type at chunk radius r for value". */
    public final List<String> tickets = new ArrayList<>();

    // addRegionTicket
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int radius, T value) {
        tickets.add(type + " at " + pos + " radius " + radius + " for " + value);
    }
}
