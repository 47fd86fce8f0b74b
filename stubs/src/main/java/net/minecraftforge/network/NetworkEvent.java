package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Forge's NetworkEvent: what a message handler gets on the receiving side. */
public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /** The sending player for messages to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Delivery already runs on the game thread here, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
