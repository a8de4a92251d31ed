// Stand-in hook (no Minecraft counterpart): the data-pack registries the world installs, for decoded references.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public final class HolderResolver {
	/**
	 * Null until install runs, so until then lookups reach only the built-in registries.
	 */
	private static volatile HolderLookup.Provider installed;

	public static void install(HolderLookup.Provider provider) {
		installed = provider;
	}

	@SuppressWarnings("unchecked")
	public static <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
		HolderLookup.Provider provider = installed;
		if (provider != null) {
			Optional<HolderLookup.RegistryLookup<T>> found = provider.lookup(registryKey);
			if (found.isPresent()) {
				return found;
			}
		}
		return Optional.ofNullable((HolderLookup.RegistryLookup<T>) BuiltInRegistries.REGISTRY.getValue(registryKey.identifier()));
	}

	public static <T> Optional<Holder.Reference<T>> resolve(ResourceKey<T> key) {
		ResourceKey<Registry<T>> registryKey = ResourceKey.createRegistryKey(key.registry());
		return HolderResolver.<T>lookup(registryKey).flatMap(l -> l.get(key));
	}
}
