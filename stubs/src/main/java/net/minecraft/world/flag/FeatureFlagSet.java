// Stand-in for Minecraft's FeatureFlagSet: a set of enabled feature flags (only vanilla's here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
	static final FeatureFlagSet VANILLA = new FeatureFlagSet();
}
