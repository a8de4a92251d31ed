package com.valtatia.worldgen;

import com.valtatia.ValtaTia;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

import terrablender.api.SurfaceRuleManager;

/**
 * Overworld surface rules for the mod's biomes.
 *
 *  - Boreal: bare stone on steep ground, with gravel, coarse dirt, podzol and moss patches picked
 *   by noise.
 *  - Northern Wetwood: mud on submerged floors and wet banks, shallow water below sea level,
 *   rooted dirt on drier patches and moss pockets.
 */
public final class VLSurfaceRules {
	/**
	 * Read and written only inside the synchronized register(), so concurrent callers see a
	 * consistent value.
	 */
	private static boolean registered;

	private static final SurfaceRules.RuleSource STONE = state(Blocks.STONE);
	private static final SurfaceRules.RuleSource GRAVEL = state(Blocks.GRAVEL);
	private static final SurfaceRules.RuleSource COARSE_DIRT = state(Blocks.COARSE_DIRT);
	private static final SurfaceRules.RuleSource PODZOL = state(Blocks.PODZOL);
	private static final SurfaceRules.RuleSource MUD = state(Blocks.MUD);
	private static final SurfaceRules.RuleSource MOSS = state(Blocks.MOSS_BLOCK);
	private static final SurfaceRules.RuleSource ROOTED_DIRT = state(Blocks.ROOTED_DIRT);
	private static final SurfaceRules.RuleSource WATER = state(Blocks.WATER);

	/** Idempotent: the rules are added only once. */
	public static synchronized void register() {
		// A repeat call returns before anything is added a second time.
		if (registered) {
			return;
		}
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, ValtaTia.MOD_ID, overworldRules());
		// Set only after addSurfaceRules returns, so if that call throws, the flag stays false and
		// a later call tries again.
		registered = true;
	}

	/**
	 * Within each sequence the first rule that yields a block wins, so order matters. Steep stone
	 * beats gravel, and gravel beats the surface-noise bands. Surface noise in the gaps (0.28 to
	 * 0.34, -0.06 to 0.08, below -0.22) gets no block from these rules.
	 */
	private static SurfaceRules.RuleSource overworldRules() {
		SurfaceRules.RuleSource boreal = SurfaceRules.ifTrue(
			SurfaceRules.isBiome(VLBiomeKeys.BOREAL_PINE_FOREST),
			SurfaceRules.ifTrue(
				SurfaceRules.abovePreliminarySurface(),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(
						SurfaceRules.ON_FLOOR,
						SurfaceRules.sequence(
							SurfaceRules.ifTrue(SurfaceRules.steep(), STONE),
							SurfaceRules.ifTrue(
								SurfaceRules.noiseCondition(Noises.GRAVEL, -0.05, 0.05),
								GRAVEL
							),
							// High surface noise gives coarse dirt...
							SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.SURFACE, 0.34), COARSE_DIRT),
							// ...the mid and low bands give podzol and moss patches.
							SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.SURFACE, 0.08, 0.28), PODZOL),
							SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.SURFACE, -0.22, -0.06), MOSS)
						)
					),
					// Steep floors show bare rock beneath as well.
					SurfaceRules.ifTrue(
						SurfaceRules.UNDER_FLOOR,
						SurfaceRules.ifTrue(SurfaceRules.steep(), STONE)
					)
				)
			)
		);

		// Conditions shared by the wetwood layers.
		SurfaceRules.ConditionSource aboveWater =
			SurfaceRules.waterBlockCheck(0, 0);
		// True only below y 63. yBlockCheck holds at 63 and above, and the not inverts it.
		SurfaceRules.ConditionSource belowSeaLevel =
			SurfaceRules.not(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(63), 0));
		// Shared by the floor and under-floor layers, so the mud subsoil sits under the same
		// patches as the mud bank.
		SurfaceRules.ConditionSource wetBankNoise = SurfaceRules.noiseCondition(Noises.SWAMP, 0.28);
		// The dry-island (0.32 and up) and moss (-0.18 to 0.02) bands do not overlap, so their
		// order does not change the result.
		SurfaceRules.ConditionSource dryIslandNoise = SurfaceRules.noiseCondition(Noises.SURFACE, 0.32);
		SurfaceRules.ConditionSource mossNoise = SurfaceRules.noiseCondition(Noises.SURFACE, -0.18, 0.02);

		// The water rule (swamp 0.25 and up) comes before the bank-mud rule (0.28 and up). Below y
		// 63, a spot with swamp noise of 0.3 becomes water, not mud, so bank mud shows only at y
		// 63 and above.
		SurfaceRules.RuleSource wetwood = SurfaceRules.ifTrue(
			SurfaceRules.isBiome(VLBiomeKeys.NORTHERN_WETWOOD),
			SurfaceRules.ifTrue(
				SurfaceRules.abovePreliminarySurface(),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(
						SurfaceRules.ON_FLOOR,
						SurfaceRules.sequence(
							// Submerged floors become mud.
							SurfaceRules.ifTrue(SurfaceRules.not(aboveWater), MUD),
							SurfaceRules.ifTrue(
								belowSeaLevel,
								SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.SWAMP, 0.25), WATER)
							),
							SurfaceRules.ifTrue(wetBankNoise, MUD),
							SurfaceRules.ifTrue(dryIslandNoise, ROOTED_DIRT),
							SurfaceRules.ifTrue(mossNoise, MOSS)
						)
					),
					// Mud subsoil under the wet banks.
					SurfaceRules.ifTrue(
						SurfaceRules.UNDER_FLOOR,
						SurfaceRules.ifTrue(wetBankNoise, MUD)
					)
				)
			)
		);

		// Each branch yields nothing outside its own biome, so the two never compete.
		return SurfaceRules.sequence(boreal, wetwood);
	}

	/**
	 * Uses the block's default state.
	 */
	private static SurfaceRules.RuleSource state(Block block) {
		return SurfaceRules.state(block.defaultBlockState());
	}

	private VLSurfaceRules() {
	}
}
