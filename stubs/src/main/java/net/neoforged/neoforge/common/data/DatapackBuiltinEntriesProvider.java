// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: runs data-pack registry bootstraps and writes each new entry with its codec.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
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
    /** The data-pack registries a data run can write, with the codec each entry is written with. */
    private static final Map<ResourceKey<?>, com.mojang.serialization.Codec<?>> CODECS = Map.of(
            Registries.DAMAGE_TYPE, DamageType.DIRECT_CODEC,
            Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC,
            Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC,
            Registries.BIOME, Biome.DIRECT_CODEC,
            NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    /** Registry key -> the entries this run's bootstraps registered, in order. */
    private final Map<ResourceKey<? extends Registry<?>>, List<? extends Holder.Reference<?>>> created = new LinkedHashMap<>();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder builder) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        for (RegistrySetBuilder.RegistryStub<?> stub : builder.getEntries()) {
            if (!CODECS.containsKey(stub.key())) {
                throw new IllegalArgumentException("No codec to write registry " + stub.key().identifier());
            }
        }
    }

    /** The lookup a data run starts from. */
    public static HolderLookup.Provider baseLookup() {
        return net.minecraft.data.registries.VanillaRegistries.createLookup();
    }

    /**
     * Runs the bootstraps over {@code base} (a key they look up that nothing registered fails here)
     * and returns base with the new entries added.
     */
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
        return patched.<T>lookupOrThrow(key).listElements()
                .filter(ref -> before.flatMap(l -> l.get(ref.key())).isEmpty())
                .toList();
    }

    @Override
    public void run(CachedOutput cache) throws IOException {
        registries.join();
        for (Map.Entry<ResourceKey<? extends Registry<?>>, List<? extends Holder.Reference<?>>> registry : created.entrySet()) {
            PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registry.getKey());
            for (Holder.Reference<?> entry : registry.getValue()) {
                cache.writeJson(paths.json(entry.key().identifier()), encode(registry.getKey(), entry));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(ResourceKey<?> registryKey, Holder.Reference<T> entry) {
        com.mojang.serialization.Codec<T> codec = (com.mojang.serialization.Codec<T>) CODECS.get(registryKey);
        try {
            return codec.encode(entry.value());
        } catch (RuntimeException e) {
            throw new IllegalStateException("Couldn't encode " + entry.key().identifier() + ": " + e.getMessage(), e);
        }
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
