/*
 * Defines one sapling tree grower per species, each naming the tree it grows by a
 * configured-feature key from VLTreeFeatureKeys; only the Norway spruce also names a mega tree.
 */
package com.valtatia.worldgen;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

/**
 * Tree growers for the mod's saplings.
 */
public final class VLTreeGrowers {
	/**
	 * The second argument is the mega-tree slot, so a 2x2 group of these saplings grows the
	 * ancient spruce instead of the normal tree.
	 */
	public static final TreeGrower NORWAY_SPRUCE = new TreeGrower(
		"valtatia:norway_spruce",
		Optional.of(VLConfiguredFeatures.ANCIENT_NORWAY_SPRUCE),
		Optional.of(VLTreeFeatureKeys.NORWAY_SPRUCE),
		Optional.empty()
	);

	public static final TreeGrower SCOTS_PINE = new TreeGrower(
		"valtatia:scots_pine",
		Optional.empty(),
		Optional.of(VLTreeFeatureKeys.SCOTS_PINE),
		Optional.empty()
	);

	public static final TreeGrower ROWAN = new TreeGrower(
		"valtatia:rowan",
		Optional.empty(),
		Optional.of(VLTreeFeatureKeys.ROWAN),
		Optional.empty()
	);

	public static final TreeGrower ALDER = new TreeGrower(
		"valtatia:alder",
		Optional.empty(),
		Optional.of(VLTreeFeatureKeys.ALDER),
		Optional.empty()
	);

	private VLTreeGrowers() {
	}
}
