// Stand-in for Minecraft's LocationPredicate: matches a position by its biome and the block there.
package net.minecraft.advancements.criterion;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/**
 * Has only biomes and block; Minecraft also checks position, dimension, structures, light, fluid,
 * smoke and sky, and its biome check fails at unloaded positions.
 */
public record LocationPredicate(Optional<List<ResourceKey<Biome>>> biomes, Optional<BlockPredicate> block) {
	public static final Codec<LocationPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ResourceKey.codec(Registries.BIOME).listOf().optionalFieldOf("biomes").forGetter(LocationPredicate::biomes),
			BlockPredicate.CODEC.optionalFieldOf("block").forGetter(LocationPredicate::block)
	).apply(instance, LocationPredicate::new));

	public boolean matches(Level level, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		return biomes.map(keys -> keys.stream().anyMatch(level.getBiome(pos)::is)).orElse(true)
				&& block.map(b -> b.matches(level, pos)).orElse(true);
	}

	public static final class Builder {
		private Optional<List<ResourceKey<Biome>>> biomes = Optional.empty();
		private Optional<BlockPredicate> block = Optional.empty();

		public static Builder location() {
			return new Builder();
		}

		public static Builder inBiome(Holder<Biome> biome) {
			Builder builder = new Builder();
			builder.biomes = Optional.of(List.of(biome.unwrapKey().orElseThrow()));
			return builder;
		}

		public Builder setBlock(BlockPredicate.Builder block) {
			this.block = Optional.of(block.build());
			return this;
		}

		public LocationPredicate build() {
			return new LocationPredicate(biomes, block);
		}
	}
}
