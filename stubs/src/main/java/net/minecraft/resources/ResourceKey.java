// Stand-in for Minecraft's ResourceKey: a registry's key plus an entry's Identifier.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
	/**
	 * Keys stay in this map for the life of the program; Minecraft interns them with a weak
	 * interner, so keys no longer in use can be collected.
	 */
	private static final Map<String, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();

	private final Identifier registryName;
	private final Identifier identifier;

	private ResourceKey(Identifier registryName, Identifier identifier) {
		this.registryName = registryName;
		this.identifier = identifier;
	}

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
		return (ResourceKey<T>) INTERNED.computeIfAbsent(registryKey.identifier + " / " + id,
				k -> new ResourceKey<>(registryKey.identifier, id));
	}

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
		Identifier root = Identifier.withDefaultNamespace("root");
		return (ResourceKey<Registry<T>>) INTERNED.computeIfAbsent(root + " / " + id, k -> new ResourceKey<>(root, id));
	}

	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registryKey) {
		return Identifier.CODEC.xmap(id -> create(registryKey, id), ResourceKey::identifier);
	}

	public Identifier identifier() {
		return identifier;
	}

	public Identifier registry() {
		return registryName;
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return registryName.equals(registryKey.identifier);
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registryName + " / " + identifier + "]";
	}
}
