// Stand-in for Minecraft's FeatureFlagRegistry: knows every feature flag set.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
	FeatureFlagRegistry() {
	}

	public FeatureFlagSet allFlags() {
		return FeatureFlagSet.VANILLA;
	}
}
