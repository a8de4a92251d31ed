// Stand-in for Minecraft's HolderGetter: finds registry entries by key and tags by tag key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.Optional;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	Optional<HolderSet.Named<T>> get(TagKey<T> tag);

	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}

	default HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
		return get(tag).orElseThrow(() -> new IllegalStateException("Missing tag " + tag));
	}

	interface Provider {
		<T> Optional<? extends HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey)
					.orElseThrow(() -> new IllegalStateException("Registry " + registryKey.identifier() + " not found"));
		}

		default <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
			ResourceKey<Registry<T>> registryKey = ResourceKey.createRegistryKey(key.registry());
			return this.<T>lookupOrThrow(registryKey).getOrThrow(key);
		}

		default <T> HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
			return this.<T>lookup(tag.registry())
					.orElseThrow(() -> new IllegalStateException("Registry " + tag.registry().identifier() + " not found"))
					.getOrThrow(tag);
		}
	}
}
