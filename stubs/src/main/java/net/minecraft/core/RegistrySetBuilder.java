// Stand-in for Minecraft's RegistrySetBuilder: collects data-pack registry bootstraps and runs them.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class RegistrySetBuilder {
	private final List<RegistryStub<?>> entries = new ArrayList<>();

	@FunctionalInterface
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	public record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
	}

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.add(new RegistryStub<>(key, bootstrap));
		return this;
	}

	public List<RegistryStub<?>> getEntries() {
		return List.copyOf(entries);
	}

	public HolderLookup.Provider build(HolderLookup.Provider base) {
		Map<ResourceKey<?>, Registry<?>> created = new LinkedHashMap<>();
		for (RegistryStub<?> stub : entries) {
			run(stub, base, created);
		}
		Map<ResourceKey<?>, HolderLookup.RegistryLookup<?>> all = new LinkedHashMap<>();
		base.listRegistryKeys().forEach(k -> base.lookup(k).ifPresent(l -> all.put(k, l)));
		created.forEach((k, r) -> all.put(k, combined(r, base)));
		return HolderLookup.Provider.create(all.values().stream());
	}

	@SuppressWarnings("unchecked")
	private static <T> void run(RegistryStub<T> stub, HolderLookup.Provider base, Map<ResourceKey<?>, Registry<?>> created) {
		Registry<T> registry = (Registry<T>) created.computeIfAbsent(stub.key(), k -> new Registry<>(stub.key()));
		stub.bootstrap().run(new BootstrapContext<>() {
			@Override
			public Holder.Reference<T> register(ResourceKey<T> key, T value) {
				return registry.registerEntry(key, value);
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
				// Here a bootstrap finds only entries already registered into the registries being
				// built, or entries in base, so a key registered later is not found and the order
				// of bootstraps matters; Minecraft instead hands out a reference for a key of a
				// registry being built before that key is registered.
				Registry<S> own = (Registry<S>) created.get(registryKey);
				if (own != null) {
					return combined(own, base);
				}
				return base.<S>lookup(registryKey).map(l -> (HolderGetter<S>) l)
						.orElseThrow(() -> new IllegalStateException("Registry " + registryKey.identifier() + " not found"));
			}
		});
	}

	private static <T> HolderLookup.RegistryLookup<T> combined(Registry<T> own, HolderLookup.Provider base) {
		Optional<HolderLookup.RegistryLookup<T>> fallback = base.lookup(own.key());
		return new HolderLookup.RegistryLookup<>() {
			@Override
			public ResourceKey<? extends Registry<? extends T>> key() {
				return own.key();
			}

			@Override
			public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
				Optional<Holder.Reference<T>> found = own.get(key);
				return found.isPresent() ? found : fallback.flatMap(l -> l.get(key));
			}

			@Override
			public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
				return fallback.isPresent() ? fallback.get().get(tag) : own.get(tag);
			}

			@Override
			public Stream<Holder.Reference<T>> listElements() {
				return Stream.concat(own.listElements(), fallback.map(HolderLookup::listElements).orElse(Stream.empty()));
			}

			@Override
			public Stream<HolderSet.Named<T>> listTags() {
				return fallback.map(HolderLookup::listTags).orElse(Stream.empty());
			}
		};
	}
}
