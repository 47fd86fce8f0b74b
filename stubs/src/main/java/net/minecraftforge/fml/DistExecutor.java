package net.minecraftforge.fml;

import java.util.function.Supplier;

/** Stand-in for Forge's DistExecutor: runs the client's choice, since the game here is a client. */
public class DistExecutor {
    public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
        return clientTarget.get().get();
    }

    public interface SafeSupplier<T> extends Supplier<T> {
    }
}
