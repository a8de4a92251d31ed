// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours (the water colour).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record BiomeSpecialEffects(int waterColor) {
	public static final Codec<BiomeSpecialEffects> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.fieldOf("water_color").forGetter(BiomeSpecialEffects::waterColor)
	).apply(instance, BiomeSpecialEffects::new));

	public static class Builder {
		private int waterColor;

		public Builder waterColor(int color) {
			waterColor = color;
			return this;
		}

		/**
		 * An unset water colour builds as 0 here, while Minecraft's builder throws.
		 */
		public BiomeSpecialEffects build() {
			return new BiomeSpecialEffects(waterColor);
		}
	}
}
