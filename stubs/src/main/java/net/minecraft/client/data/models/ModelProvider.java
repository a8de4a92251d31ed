// Stand-in for Minecraft's ModelProvider: writes a mod's blockstates, block and item models and item definitions.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.renderer.item.ClientItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ModelProvider implements DataProvider {
	private final PackOutput output;
	protected final String modId;

	public ModelProvider(PackOutput output, String modId) {
		this.output = output;
		this.modId = modId;
	}

	protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
	}

	@Override
	public void run(CachedOutput cache) {
		Set<Item> items = new HashSet<>();
		ItemModelOutput itemOutput = (item, model, properties) -> {
			items.add(item);
			write(cache, "items", BuiltInRegistries.ITEM.getKey(item), new ClientItem(model, properties).toJson());
		};
		BiConsumer<Identifier, ModelInstance> modelOutput = (id, model) -> write(cache, "models", id, model.get());
		registerModels(new BlockModelGenerators(state -> write(cache, "blockstates", BuiltInRegistries.BLOCK.getKey(state.block()), state.toJson()),
				itemOutput, modelOutput), new ItemModelGenerators(itemOutput, modelOutput));
		// Unlike Minecraft's ModelProvider, no check follows here: a block of this mod without a
		// blockstate, or an item without a definition, is not reported, and an item given a
		// definition twice is written twice instead of throwing.
		for (Item item : BuiltInRegistries.ITEM) {
			if (item instanceof BlockItem blockItem && !items.contains(item) && BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(modId)) {
				itemOutput.accept(item, ItemModelUtils.plainModel(ModelLocationUtils.getModelLocation(blockItem.getBlock(), "")));
			}
		}
	}

	private void write(CachedOutput cache, String kind, Identifier id, JsonElement json) {
		cache.writeJson(output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind).json(id), json);
	}
}
