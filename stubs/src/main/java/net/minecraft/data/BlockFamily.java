// Stand-in for Minecraft's BlockFamily: a base block and its shaped variants, for family models and recipes.
package net.minecraft.data;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.Block;

public class BlockFamily {
	private final Block baseBlock;
	private final Map<Variant, Block> variants = new LinkedHashMap<>();
	private String recipeGroupPrefix;

	BlockFamily(Block baseBlock) {
		this.baseBlock = baseBlock;
	}

	public Block getBaseBlock() {
		return baseBlock;
	}

	public Map<Variant, Block> getVariants() {
		return variants;
	}

	public Block get(Variant variant) {
		return variants.get(variant);
	}

	public Optional<String> getRecipeGroupPrefix() {
		return Optional.ofNullable(recipeGroupPrefix);
	}

	public static class Builder {
		private final BlockFamily family;

		public Builder(Block baseBlock) {
			this.family = new BlockFamily(baseBlock);
		}

		public BlockFamily getFamily() {
			return family;
		}

		public Builder button(Block block) {
			return put(Variant.BUTTON, block);
		}

		public Builder fence(Block block) {
			return put(Variant.FENCE, block);
		}

		public Builder fenceGate(Block block) {
			return put(Variant.FENCE_GATE, block);
		}

		public Builder pressurePlate(Block block) {
			return put(Variant.PRESSURE_PLATE, block);
		}

		public Builder sign(Block sign, Block wallSign) {
			put(Variant.SIGN, sign);
			return put(Variant.WALL_SIGN, wallSign);
		}

		public Builder slab(Block block) {
			return put(Variant.SLAB, block);
		}

		public Builder stairs(Block block) {
			return put(Variant.STAIRS, block);
		}

		public Builder door(Block block) {
			return put(Variant.DOOR, block);
		}

		public Builder trapdoor(Block block) {
			return put(Variant.TRAPDOOR, block);
		}

		public Builder wall(Block block) {
			return put(Variant.WALL, block);
		}

		public Builder recipeGroupPrefix(String prefix) {
			family.recipeGroupPrefix = prefix;
			return this;
		}

		/**
		 * The criterion is dropped here, whereas Minecraft's builder stores it on the family.
		 */
		public Builder recipeUnlockedBy(String criterion) {
			return this;
		}

		private Builder put(Variant variant, Block block) {
			family.variants.put(variant, block);
			return this;
		}
	}

	/**
	 * Holds fewer constants than Minecraft's enum; chiseled, cut, polished and others are absent.
	 */
	public enum Variant {
		BUTTON, DOOR, FENCE, FENCE_GATE, SIGN, SLAB, STAIRS, PRESSURE_PLATE, TRAPDOOR, WALL, WALL_SIGN;

		public String getRecipeGroup() {
			return name().toLowerCase(Locale.ROOT);
		}
	}
}
