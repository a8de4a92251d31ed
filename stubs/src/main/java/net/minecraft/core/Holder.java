// Stand-in for Minecraft's Holder: a value, either held directly or as a registry entry with a key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public interface Holder<T> {
	T value();

	boolean isBound();

	Optional<ResourceKey<T>> unwrapKey();

	boolean is(TagKey<T> tag);

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(k -> k.equals(key)).orElse(false);
	}

	default String getRegisteredName() {
		return unwrapKey().map(k -> k.identifier().toString()).orElse("[unregistered]");
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
		@Override
		public boolean isBound() {
			return true;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.empty();
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return false;
		}
	}

	final class Reference<T> implements Holder<T> {
		private ResourceKey<T> key;
		private T value;
		private final Set<TagKey<T>> tags = new HashSet<>();
		private final boolean standalone;

		private Reference(ResourceKey<T> key, T value, boolean standalone) {
			this.key = key;
			this.value = value;
			this.standalone = standalone;
		}

		static <T> Reference<T> createStandAlone(ResourceKey<T> key, T value) {
			return new Reference<>(key, value, false);
		}

		/**
		 * A key-only reference whose value and tags are looked up through HolderResolver on use;
		 * the game binds them from the owning registry instead.
		 */
		public static <T> Reference<T> byKey(ResourceKey<T> key) {
			return new Reference<>(key, null, true);
		}

		static <T> Reference<T> intrusive(T value) {
			return new Reference<>(null, value, false);
		}

		void bindKey(ResourceKey<T> key) {
			if (this.key != null && !this.key.equals(key)) {
				throw new IllegalStateException("Reference already has key " + this.key + ", not " + key);
			}
			this.key = key;
		}

		void bindTag(TagKey<T> tag, boolean member) {
			if (member) {
				tags.add(tag);
			} else {
				tags.remove(tag);
			}
		}

		private Optional<Reference<T>> resolved() {
			if (!standalone) {
				return Optional.of(this);
			}
			return HolderResolver.resolve(key);
		}

		public ResourceKey<T> key() {
			if (key == null) {
				throw new IllegalStateException("Reference of " + value + " is not registered");
			}
			return key;
		}

		@Override
		public T value() {
			if (value == null && standalone) {
				value = resolved().map(Reference::value).orElse(null);
			}
			if (value == null) {
				throw new IllegalStateException("Unbound value for " + key);
			}
			return value;
		}

		@Override
		public boolean isBound() {
			if (standalone) {
				return resolved().map(r -> r.value != null).orElse(false);
			}
			return key != null && value != null;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.ofNullable(key);
		}

		@Override
		public boolean is(TagKey<T> tag) {
			// Returns false while no tags are bound, where the game's reference throws until its
			// tags are bound.
			if (standalone) {
				return resolved().map(r -> r.tags.contains(tag)).orElse(false);
			}
			return tags.contains(tag);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			return o instanceof Reference<?> other && key != null && key.equals(other.key);
		}

		@Override
		public int hashCode() {
			return key == null ? System.identityHashCode(this) : key.hashCode();
		}
	}
}
