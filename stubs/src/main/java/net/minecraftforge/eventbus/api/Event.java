package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's Event: the base of every posted event, with a cancel flag. */
public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
