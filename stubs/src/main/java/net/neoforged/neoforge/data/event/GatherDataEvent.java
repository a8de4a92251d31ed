// Stand-in for NeoForge's GatherDataEvent: hands the mod the data run's generator, output and registry lookup.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public abstract class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider = new CompletableFuture<>();
	private DatapackBuiltinEntriesProvider datapackEntries;

	protected GatherDataEvent(Path outputFolder) {
		this.generator = new DataGenerator(outputFolder, this::completeLookup);
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return lookupProvider;
	}

	public <T extends DataProvider> T addProvider(T provider) {
		return generator.addProvider(provider);
	}

	public <T extends DataProvider> T createProvider(DataProviderFromOutput<T> factory) {
		return addProvider(factory.create(generator.getPackOutput()));
	}

	public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> factory) {
		return addProvider(factory.create(generator.getPackOutput(), lookupProvider));
	}

	public void createBlockAndItemTags(DataProviderFromOutputLookup<TagsProvider<Block>> blockTags,
			ItemTagsFromBlockTags<TagsProvider<Item>> itemTags) {
		TagsProvider<Block> blocks = createProvider(blockTags);
		addProvider(itemTags.create(generator.getPackOutput(), lookupProvider, blocks.contentsGetter()));
	}

	public void createDatapackRegistryObjects(RegistrySetBuilder builder) {
		datapackEntries = addProvider(new DatapackBuiltinEntriesProvider(generator.getPackOutput(), builder));
	}

	private void completeLookup() {
		HolderLookup.Provider base = VanillaRegistries.createLookup();
		lookupProvider.complete(datapackEntries == null ? base : datapackEntries.bootstrap(base));
	}

	public interface DataProviderFromOutput<T extends DataProvider> {
		T create(PackOutput output);
	}

	public interface DataProviderFromOutputLookup<T extends DataProvider> {
		T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider);
	}

	public interface ItemTagsFromBlockTags<T extends DataProvider> {
		T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
				CompletableFuture<TagsProvider.TagLookup<Block>> blockTags);
	}

	public static class Client extends GatherDataEvent {
		public Client(Path outputFolder) {
			super(outputFolder);
		}
	}
}
