package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's ServerBossEvent: a boss bar (a raid's) and the players who see it. */
public class ServerBossEvent {
    private final Component name;
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name) {
        this.name = name;
    }

    // addPlayer
    public void m_6543_(ServerPlayer player) {
        players.add(player);
    }

    // removePlayer
    public void m_6539_(ServerPlayer player) {
        players.remove(player);
    }

    // getPlayers
    public Collection<ServerPlayer> m_8324_() {
        return players;
    }

    @Override
    public String toString() {
        return name.getString() + " " + players.size() + " players";
    }
}
