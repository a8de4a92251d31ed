/*
 * Holds the feature config naming which authored tree pool to grow; the codec reads and writes it
 * as a single string field "pool".
 */
package com.valtatia.worldgen.tree;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record BlueprintTreeConfiguration(String pool) implements FeatureConfiguration {
    public static final Codec<BlueprintTreeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance
        .group(Codec.STRING.fieldOf("pool").forGetter(BlueprintTreeConfiguration::pool))
        .apply(instance, BlueprintTreeConfiguration::new));

    /**
     * Rejects null, empty or whitespace-only pool ids, including ones decoded by the codec, since
     * it calls this constructor.
     */
    public BlueprintTreeConfiguration {
        if (pool == null || pool.isBlank()) {
            throw new IllegalArgumentException("Authored tree pool id cannot be blank");
        }
    }
}
