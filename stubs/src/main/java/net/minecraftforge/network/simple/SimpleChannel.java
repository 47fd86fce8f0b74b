package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Forge's SimpleChannel: each message is encoded with its id into a FriendlyByteBuf,
 * handed over the connection (LINK), decoded there and passed to its handler.
 */
public class SimpleChannel {
    /** The connection between the server and the client; the game sets it when it opens. */
    public interface Link {
        /** The player whose client sends to the server (the Context's getSender()). */
        ServerPlayer sender();

        /** Hands a received message over: to the server when client is null, else to that player's client. */
        void deliver(ServerPlayer client, Runnable receive);
    }

    /** Until the game opens a connection: no sender, and messages are received at once. */
    public static Link link = new Link() {
        @Override
        public ServerPlayer sender() {
            return null;
        }

        @Override
        public void deliver(ServerPlayer client, Runnable receive) {
            receive.run();
        }
    };

    private record Message<M>(int id, Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    /** Messages the client received, by class name, for the console. */
    public static final List<String> received = new ArrayList<>();

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        add(new Message<>(id, type, null, encoder, decoder, handler));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public <M> void sendToServer(M message) {
        transfer(message, NetworkDirection.PLAY_TO_SERVER, null);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players()) {
            transfer(message, NetworkDirection.PLAY_TO_CLIENT, player);
        }
    }

    private void add(Message<?> message) {
        if (byId.putIfAbsent(message.id, message) != null || byType.putIfAbsent(message.type, message) != null) {
            throw new IllegalStateException(name + ": message " + message.id + " / " + message.type.getName() + " registered twice");
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void transfer(M message, NetworkDirection direction, ServerPlayer client) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        if (sent == null) {
            throw new IllegalArgumentException(name + ": unregistered message " + message.getClass().getName());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(sent.id);
        sent.encoder.accept(message, buf);
        // The buffer goes to link rather than over a network connection, so with the default link
        // the receiving handler runs synchronously inside sendToServer or send, on the sender's
        // thread, whereas Forge sends a packet that the other side handles later.
        link.deliver(client, () -> receive(buf, direction));
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf, NetworkDirection direction) {
        Message<M> received = (Message<M>) byId.get(buf.readInt());
        if (received.direction != null && received.direction != direction) {
            throw new IllegalStateException(name + ": " + received.type.getName() + " may not travel " + direction);
        }
        M message = received.decoder.apply(buf);
        // Only this stub records client-bound messages, by simple class name, in the static list;
        // Forge's channel keeps no such list.
        if (direction == NetworkDirection.PLAY_TO_CLIENT) SimpleChannel.received.add(received.type.getSimpleName());
        NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? link.sender() : null);
        received.handler.accept(message, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = handler;
            return this;
        }

        public void add() {
            channel.add(new Message<>(id, type, direction, encoder, decoder, handler));
        }
    }
}
