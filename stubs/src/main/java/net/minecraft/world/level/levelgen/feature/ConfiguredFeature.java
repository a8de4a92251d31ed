// Stand-in for Minecraft's ConfiguredFeature: a feature paired with its configuration, placeable at a position.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
	public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = Codec.of(ConfiguredFeature::encode, json -> {
		Feature.SIMPLE_BLOCK.getClass();
		return decode(BuiltInRegistries.FEATURE.byNameCodec().decode(json.getAsJsonObject().get("type")), json.getAsJsonObject().get("config"));
	});

	public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = holderCodec(Registries.CONFIGURED_FEATURE, DIRECT_CODEC);

	/**
	 * This stub turns a string into Holder.Reference.byKey without consulting a registry in this
	 * method, while Minecraft's RegistryFileCodec looks the key up while decoding.
	 */
	public static <T> Codec<Holder<T>> holderCodec(ResourceKey<? extends Registry<T>> registry, Codec<T> direct) {
		return Codec.of(holder -> holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.identifier().toString()))
						.orElseGet(() -> direct.encode(holder.value())),
				json -> json.isJsonPrimitive() ? Holder.Reference.byKey(ResourceKey.create(registry, Identifier.parse(json.getAsString())))
						: Holder.direct(direct.decode(json)));
	}

	private static <C extends FeatureConfiguration> ConfiguredFeature<C, Feature<C>> decode(Feature<C> feature, JsonElement config) {
		return new ConfiguredFeature<>(feature, feature.configCodec().decode(config));
	}

	private JsonElement encode() {
		JsonObject object = new JsonObject();
		object.add("type", BuiltInRegistries.FEATURE.byNameCodec().encode(feature));
		object.add("config", feature.configCodec().encode(config));
		return object;
	}

	/**
	 * This stub passes no chunk generator, whereas Minecraft's place also hands a ChunkGenerator
	 * to the feature.
	 */
	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		return feature.place(new FeaturePlaceContext<>(level, random, origin, config));
	}
}
