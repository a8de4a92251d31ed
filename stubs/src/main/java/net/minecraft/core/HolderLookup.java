// Stand-in for Minecraft's HolderLookup: lists a registry's entries and tags; Provider holds several.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public interface HolderLookup<T> extends HolderGetter<T> {
	Stream<Holder.Reference<T>> listElements();

	Stream<HolderSet.Named<T>> listTags();

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	interface Provider extends HolderGetter.Provider {
		@Override
		<T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys();

		@Override
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey)
					.orElseThrow(() -> new IllegalStateException("Registry " + registryKey.identifier() + " not found"));
		}

		static Provider create(Stream<? extends RegistryLookup<?>> lookups) {
			Map<ResourceKey<?>, RegistryLookup<?>> map = new LinkedHashMap<>();
			// A repeated registry key replaces the earlier lookup here; the game's collector
			// rejects duplicates with an exception.
			lookups.forEach(l -> map.put(l.key(), l));
			return new Provider() {
				@Override
				@SuppressWarnings("unchecked")
				public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
					return Optional.ofNullable((RegistryLookup<T>) map.get(registryKey));
				}

				@Override
				@SuppressWarnings("unchecked")
				public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
					return map.keySet().stream().map(k -> (ResourceKey<? extends Registry<?>>) k);
				}
			};
		}
	}
}
