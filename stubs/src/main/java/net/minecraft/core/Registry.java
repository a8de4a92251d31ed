// Stand-in for Minecraft's Registry: an insertion-ordered map of ids to values with holders, tags and data maps.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<T, Holder.Reference<T>> intrusive = new IdentityHashMap<>();
	private final List<T> byIndex = new ArrayList<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
	private final Map<DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		registry.registerEntry(ResourceKey.create(registry.key, id), value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		registry.registerEntry(key, value);
		return value;
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		return registry.registerEntry(ResourceKey.create(registry.key, id), value);
	}

	public Holder.Reference<T> registerEntry(ResourceKey<T> entryKey, T value) {
		// Only a repeated id throws here; the game's registry also rejects a value registered
		// twice and any registration once frozen.
		if (byId.containsKey(entryKey.identifier())) {
			throw new IllegalStateException("Duplicate registration of " + entryKey.identifier());
		}
		Holder.Reference<T> ref = intrusive.remove(value);
		if (ref == null) {
			ref = Holder.Reference.createStandAlone(entryKey, value);
		} else {
			ref.bindKey(entryKey);
		}
		byId.put(entryKey.identifier(), ref);
		byValue.put(value, ref);
		byIndex.add(value);
		return ref;
	}

	/**
	 * Any registry makes intrusive holders here; the game's registry throws unless it was built
	 * for them.
	 */
	public Holder.Reference<T> createIntrusiveHolder(T value) {
		Holder.Reference<T> registered = byValue.get(value);
		return registered != null ? registered : intrusive.computeIfAbsent(value, Holder.Reference::intrusive);
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().identifier();
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}

	public Optional<T> getOptional(Identifier id) {
		return Optional.ofNullable(getValue(id));
	}

	public Optional<Holder.Reference<T>> get(Identifier id) {
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
		return entryKey.isFor(key) ? get(entryKey.identifier()) : Optional.empty();
	}

	public boolean containsKey(Identifier id) {
		return byId.containsKey(id);
	}

	public Stream<T> stream() {
		return byIndex.stream();
	}

	public int size() {
		return byIndex.size();
	}

	@Override
	public Iterator<T> iterator() {
		return java.util.Collections.unmodifiableList(byIndex).iterator();
	}

	@Override
	public Stream<Holder.Reference<T>> listElements() {
		return List.copyOf(byId.values()).stream();
	}

	public void bindTag(TagKey<T> tag, Collection<? extends Holder<T>> members) {
		List<Holder<T>> old = tags.getOrDefault(tag, List.of());
		for (Holder<T> h : old) {
			if (h instanceof Holder.Reference<T> ref) {
				ref.bindTag(tag, false);
			}
		}
		List<Holder<T>> list = List.copyOf(members);
		for (Holder<T> h : list) {
			if (h instanceof Holder.Reference<T> ref) {
				ref.bindTag(tag, true);
			}
		}
		tags.put(tag, list);
	}

	@Override
	public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
		// Always present, with an empty list for a tag never bound, so getOrThrow never fails for
		// tags; the game's registry returns empty for unknown tags.
		return Optional.of(new HolderSet.Named<>(tag, () -> tags.getOrDefault(tag, List.of())));
	}

	@Override
	public Stream<HolderSet.Named<T>> listTags() {
		return List.copyOf(tags.keySet()).stream().map(t -> get(t).orElseThrow());
	}

	public <A> void bindDataMap(DataMapType<T, A> type, Map<ResourceKey<T>, A> values) {
		dataMaps.put(type, Map.copyOf(values));
	}

	@SuppressWarnings("unchecked")
	public <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type) {
		return (Map<ResourceKey<T>, A>) dataMaps.getOrDefault(type, Map.of());
	}

	public Codec<T> byNameCodec() {
		return Codec.of(value -> {
			Identifier id = getKey(value);
			// Failures in either direction throw IllegalArgumentException here, where the game's
			// codec returns an error result.
			if (id == null) {
				throw new IllegalArgumentException("Unregistered value in " + key.identifier() + ": " + value);
			}
			return new JsonPrimitive(id.toString());
		}, json -> {
			Identifier id = Identifier.parse(Codec.STRING.decode(json));
			T value = getValue(id);
			if (value == null) {
				throw new IllegalArgumentException("Unknown registry key in " + key.identifier() + ": " + id);
			}
			return value;
		});
	}
}
