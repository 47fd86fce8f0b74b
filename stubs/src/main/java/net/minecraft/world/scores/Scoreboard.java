package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Scoreboard: its teams by name, and which team each member (scoreboard name) is on. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    // getPlayerTeam: null when there is no team of that name
    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    // addPlayerTeam
    public PlayerTeam m_83492_(String name) {
        return teams.computeIfAbsent(name, n -> new PlayerTeam(this, n));
    }

    // addPlayerToTeam: leaves any team the member was on first
    public boolean m_6546_(String member, PlayerTeam team) {
        m_83495_(member);
        teamsByPlayer.put(member, team);
        return team.players.add(member);
    }

    // removePlayerFromTeam
    public boolean m_83495_(String member) {
        PlayerTeam team = teamsByPlayer.remove(member);
        return team != null && team.players.remove(member);
    }

    // getPlayersTeam: null when not on a team
    public PlayerTeam m_83500_(String member) {
        return teamsByPlayer.get(member);
    }
}
