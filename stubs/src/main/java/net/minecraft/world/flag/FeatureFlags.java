// Stand-in for Minecraft's FeatureFlags: the default and all feature flags (a single vanilla set).
package net.minecraft.world.flag;

public final class FeatureFlags {
	public static final FeatureFlagSet DEFAULT_FLAGS = FeatureFlagSet.VANILLA;
	public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();
}
