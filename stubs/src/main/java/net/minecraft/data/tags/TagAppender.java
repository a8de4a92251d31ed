// Stand-in for Minecraft's TagAppender: adds elements and other tags to one tag of a tags provider.
package net.minecraft.data.tags;

import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class TagAppender<E, T> {
	private final Set<String> entries;
	private final Function<E, Identifier> idOf;

	TagAppender(Set<String> entries, Function<E, Identifier> idOf) {
		this.entries = entries;
		this.idOf = idOf;
	}

	@SafeVarargs
	public final TagAppender<E, T> add(E... elements) {
		for (E element : elements) {
			entries.add(idOf.apply(element).toString());
		}
		return this;
	}

	public TagAppender<E, T> addTag(TagKey<T> tag) {
		entries.add("#" + tag.location());
		return this;
	}
}
