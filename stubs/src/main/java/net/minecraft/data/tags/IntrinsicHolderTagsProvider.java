// Stand-in for Minecraft's IntrinsicHolderTagsProvider: a tags provider whose elements name themselves (blocks, items).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
	private final Function<T, Identifier> idOf;

	protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
			CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, Identifier> idOf) {
		super(output, registryKey, lookupProvider);
		this.idOf = idOf;
	}

	protected TagAppender<T, T> tag(TagKey<T> tag) {
		return new TagAppender<>(getOrCreateRawBuilder(tag), idOf);
	}
}
