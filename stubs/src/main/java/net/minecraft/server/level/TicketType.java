package net.minecraft.server.level;

/** Stand-in for Minecraft's TicketType: a reason to keep chunks loaded, with how long the ticket lasts. */
public class TicketType<T> {
    // POST_TELEPORT
    public static final TicketType<Integer> f_9448_ = new TicketType<>("post_teleport", 5);

    private final String name;
    private final long timeout;

    private TicketType(String name, long timeout) {
        this.name = name;
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return name + " (" + timeout + " ticks)";
    }
}
