// Stand-in for Minecraft's HolderSet: a list of holders, either direct or a named tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	Optional<TagKey<T>> unwrapKey();

	default Stream<Holder<T>> stream() {
		return contents().stream();
	}

	default int size() {
		return contents().size();
	}

	default Holder<T> get(int index) {
		return contents().get(index);
	}

	default boolean contains(Holder<T> holder) {
		return contents().contains(holder);
	}

	@Override
	default Iterator<Holder<T>> iterator() {
		return contents().iterator();
	}

	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) {
		return new Direct<>(List.of(holders));
	}

	static <T> Direct<T> direct(List<? extends Holder<T>> holders) {
		return new Direct<>(List.copyOf(holders));
	}

	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
		@Override
		public Optional<TagKey<T>> unwrapKey() {
			return Optional.empty();
		}
	}

	final class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;
		private final Supplier<List<Holder<T>>> members;

		public Named(TagKey<T> key, Supplier<List<Holder<T>>> members) {
			this.key = key;
			this.members = members;
		}

		@Override
		public List<Holder<T>> contents() {
			// Never throws for a tag that was never bound, unlike the game's named set.
			return members.get();
		}

		@Override
		public Optional<TagKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public boolean contains(Holder<T> holder) {
			// Also matches by list membership, while the game's named set checks only the holder's
			// own tags.
			return holder.is(key) || contents().contains(holder);
		}
	}
}
