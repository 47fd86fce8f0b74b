package net.minecraft.world.flag;

/** Stand-in for Minecraft's FeatureFlags: the standard feature sets. */
public final class FeatureFlags {
    // VANILLA_SET
    public static final FeatureFlagSet f_244377_ = new FeatureFlagSet();

    private FeatureFlags() {
    }
}
