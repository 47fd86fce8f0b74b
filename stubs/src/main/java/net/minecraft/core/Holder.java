package net.minecraft.core;

import java.util.function.Supplier;

/** Stand-in for Minecraft's Holder (with Forge's Supplier view): a reference to a value, direct or registered. */
public interface Holder<T> extends Supplier<T> {
    // value
    T m_203334_();

    @Override
    default T get() {
        return m_203334_();
    }

    // direct
    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T m_203334_) implements Holder<T> {
    }

    /** A holder of a value that its registry holds. */
    record Reference<T>(T m_203334_) implements Holder<T> {
    }
}
