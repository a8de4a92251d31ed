// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours (the water colour).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class BiomeSpecialEffects {
    public static final Codec<BiomeSpecialEffects> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("water_color").forGetter(effects -> effects.waterColor)
    ).apply(instance, BiomeSpecialEffects::new));

    private final int waterColor;

    private BiomeSpecialEffects(int waterColor) {
        this.waterColor = waterColor;
    }

    public static class Builder {
        private Integer waterColor;

        public Builder waterColor(int color) {
            this.waterColor = color;
            return this;
        }

        public BiomeSpecialEffects build() {
            if (this.waterColor == null) {
                throw new IllegalStateException("Missing water colour");
            }
            return new BiomeSpecialEffects(this.waterColor);
        }
    }
}
