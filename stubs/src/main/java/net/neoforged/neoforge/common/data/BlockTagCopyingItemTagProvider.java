// Stand-in for NeoForge's BlockTagCopyingItemTagProvider: item tags, some copied from the block tags provider's tags.
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagCopyingItemTagProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;

    public BlockTagCopyingItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId) {
        super(output, Registries.ITEM, lookupProvider, BuiltInRegistries.ITEM::getKey, modId);
        this.blockTags = blockTags;
    }

    /** The item tag gets the block tag's entries (same ids: the block items and the item twins of its tags). */
    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        List<String> entries = blockTags.join().entries(blockTag).orElseThrow(
                () -> new IllegalStateException("Missing block tag " + blockTag.location() + " copied to " + itemTag.location()));
        getOrCreateRawBuilder(itemTag).addAll(entries);
    }

    @Override
    public void run(CachedOutput output) throws java.io.IOException {
        if (!blockTags.isDone()) {
            throw new IllegalStateException("The block tags must be generated before the item tags");
        }
        super.run(output);
    }
}
