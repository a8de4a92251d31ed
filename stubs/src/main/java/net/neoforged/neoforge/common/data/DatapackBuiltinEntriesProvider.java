// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: runs data-pack registry bootstraps and writes each new entry with its codec.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
	private static final Map<ResourceKey<?>, Codec<?>> CODECS = Map.of(
			Registries.DAMAGE_TYPE, DamageType.DIRECT_CODEC,
			Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC,
			Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC,
			Registries.BIOME, Biome.DIRECT_CODEC,
			NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);

	private final PackOutput output;
	private final RegistrySetBuilder builder;
	private final Map<ResourceKey<? extends Registry<?>>, List<? extends Holder.Reference<?>>> created = new LinkedHashMap<>();

	public DatapackBuiltinEntriesProvider(PackOutput output, RegistrySetBuilder builder) {
		this.output = output;
		this.builder = builder;
	}

	public HolderLookup.Provider bootstrap(HolderLookup.Provider base) {
		HolderLookup.Provider patched = builder.build(base);
		for (RegistrySetBuilder.RegistryStub<?> stub : builder.getEntries()) {
			created.computeIfAbsent(stub.key(), key -> newEntries(key, base, patched));
		}
		return patched;
	}

	private static <T> List<Holder.Reference<T>> newEntries(ResourceKey<? extends Registry<?>> registryKey,
			HolderLookup.Provider base, HolderLookup.Provider patched) {
		@SuppressWarnings("unchecked")
		ResourceKey<? extends Registry<? extends T>> key = (ResourceKey<? extends Registry<? extends T>>) registryKey;
		var before = base.<T>lookup(key);
		// Entries are chosen by being absent from base, whereas NeoForge's provider picks them by
		// the namespaces of the given mod ids.
		return patched.<T>lookupOrThrow(key).listElements()
				.filter(ref -> before.flatMap(l -> l.get(ref.key())).isEmpty())
				.toList();
	}

	@Override
	public void run(CachedOutput cache) {
		created.forEach((registry, entries) -> entries.forEach(entry ->
				cache.writeJson(output.createRegistryElementsPathProvider(registry).json(entry.key().identifier()), encode(registry, entry))));
	}

	@SuppressWarnings("unchecked")
	private static <T> JsonElement encode(ResourceKey<?> registryKey, Holder.Reference<T> entry) {
		// Only the five registries in CODECS can be encoded here, whereas NeoForge's provider uses
		// the codec of any data-pack registry.
		return ((Codec<T>) CODECS.get(registryKey)).encode(entry.value());
	}
}
