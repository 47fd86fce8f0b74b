package net.minecraft.util;

import java.util.Random;

/** Stand-in for Minecraft's RandomSource: random numbers, backed by java.util.Random. */
public interface RandomSource {
    // create
    static RandomSource m_216327_() {
        // Backed by java.util.Random, while Minecraft's create gives its own legacy random source
        // seeded with a generated unique seed.
        return new JavaRandom(new Random());
    }

    // nextInt(bound)
    int m_188503_(int bound);

    // nextLong
    long m_188505_();

    // nextBoolean
    boolean m_188499_();

    // nextFloat
    float m_188501_();

    // nextDouble
    double m_188500_();

    // nextGaussian
    double m_188583_();

    /** The java.util.Random based source. */
    record JavaRandom(Random random) implements RandomSource {
        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public long m_188505_() {
            return random.nextLong();
        }

        public boolean m_188499_() {
            return random.nextBoolean();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
