// Stand-in for Minecraft's Biome: climate, colours, spawns and generation settings of a data-pack biome.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
		MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) {
	/**
	 * The game's codec also reads an optional temperature_modifier, which this one ignores.
	 */
	public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.BOOL.fieldOf("has_precipitation").forGetter(Biome::hasPrecipitation),
			Codec.FLOAT.fieldOf("temperature").forGetter(Biome::temperature),
			Codec.FLOAT.fieldOf("downfall").forGetter(Biome::downfall),
			BiomeSpecialEffects.CODEC.fieldOf("effects").forGetter(Biome::specialEffects),
			MobSpawnSettings.CODEC.forGetter(Biome::mobSettings),
			BiomeGenerationSettings.CODEC.forGetter(Biome::generationSettings)
	).apply(instance, Biome::new));

	public static class BiomeBuilder {
		private boolean hasPrecipitation;
		private float temperature;
		private float downfall;
		private BiomeSpecialEffects specialEffects;
		private MobSpawnSettings mobSettings;
		private BiomeGenerationSettings generationSettings;

		public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
			this.hasPrecipitation = hasPrecipitation;
			return this;
		}

		public BiomeBuilder temperature(float temperature) {
			this.temperature = temperature;
			return this;
		}

		public BiomeBuilder downfall(float downfall) {
			this.downfall = downfall;
			return this;
		}

		public BiomeBuilder specialEffects(BiomeSpecialEffects specialEffects) {
			this.specialEffects = specialEffects;
			return this;
		}

		public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSettings) {
			this.mobSettings = mobSettings;
			return this;
		}

		public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
			this.generationSettings = generationSettings;
			return this;
		}

		/**
		 * The game's builder throws IllegalStateException when a setting is missing; this one
		 * builds with nulls and zeros.
		 */
		public Biome build() {
			return new Biome(hasPrecipitation, temperature, downfall, specialEffects, mobSettings, generationSettings);
		}
	}
}
