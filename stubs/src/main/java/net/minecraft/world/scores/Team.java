package net.minecraft.world.scores;

import java.util.Collection;

/** Stand-in for Minecraft's Team: a named scoreboard team and its members' names. */
public abstract class Team {
    // getName
    public abstract String m_5758_();

    // getPlayers
    public abstract Collection<String> m_6809_();
}
