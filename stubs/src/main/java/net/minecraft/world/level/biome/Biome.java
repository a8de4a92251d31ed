// Stand-in for Minecraft's Biome: climate, colours, spawns and generation settings of a data-pack biome.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Biome {
    /** Vanilla's biome file layout: climate fields, "effects", spawns, "carvers" and "features". */
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(biome -> biome.hasPrecipitation),
            Codec.FLOAT.fieldOf("temperature").forGetter(biome -> biome.temperature),
            Codec.FLOAT.fieldOf("downfall").forGetter(biome -> biome.downfall),
            BiomeSpecialEffects.CODEC.fieldOf("effects").forGetter(biome -> biome.specialEffects),
            MobSpawnSettings.CODEC.forGetter(biome -> biome.mobSettings),
            BiomeGenerationSettings.CODEC.forGetter(biome -> biome.generationSettings)
    ).apply(instance, Biome::new));

    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
                  MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.specialEffects = specialEffects;
        this.mobSettings = mobSettings;
        this.generationSettings = generationSettings;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return this.generationSettings;
    }

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature;
        private Float downfall;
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

        /** Every part must have been set. */
        public Biome build() {
            if (this.hasPrecipitation == null || this.temperature == null || this.downfall == null
                    || this.specialEffects == null || this.mobSettings == null || this.generationSettings == null) {
                throw new IllegalStateException("Missing parameters to build biome\n" + this);
            }
            return new Biome(this.hasPrecipitation, this.temperature, this.downfall, this.specialEffects,
                    this.mobSettings, this.generationSettings);
        }

        @Override
        public String toString() {
            return "BiomeBuilder{hasPrecipitation=" + this.hasPrecipitation + ", temperature=" + this.temperature
                    + ", downfall=" + this.downfall + ", specialEffects=" + this.specialEffects
                    + ", mobSpawnSettings=" + this.mobSettings + ", generationSettings=" + this.generationSettings + "}";
        }
    }
}
