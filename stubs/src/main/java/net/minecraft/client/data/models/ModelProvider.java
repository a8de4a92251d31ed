// Stand-in for Minecraft's ModelProvider: writes a mod's blockstates, block and item models and item definitions.
package net.minecraft.client.data.models;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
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
import net.minecraft.world.level.block.Block;

public class ModelProvider implements DataProvider {
    private final PackOutput.PathProvider blockStatePaths;
    private final PackOutput.PathProvider itemInfoPaths;
    private final PackOutput.PathProvider modelPaths;
    protected final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.blockStatePaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.itemInfoPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modId = modId;
    }

    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    }

    @Override
    public void run(CachedOutput output) throws IOException {
        Map<Block, BlockModelDefinitionGenerator> states = new LinkedHashMap<>();
        Map<Identifier, ModelInstance> models = new LinkedHashMap<>();
        Map<Item, ClientItem> items = new LinkedHashMap<>();
        ItemModelOutput itemOutput = (item, model, properties) -> {
            if (items.putIfAbsent(item, new ClientItem(model, properties)) != null) {
                throw new IllegalStateException("Duplicate item model definition for " + BuiltInRegistries.ITEM.getKey(item));
            }
        };
        registerModels(new BlockModelGenerators(state -> {
            if (states.putIfAbsent(state.block(), state) != null) {
                throw new IllegalStateException("Duplicate blockstate definition for " + BuiltInRegistries.BLOCK.getKey(state.block()));
            }
        }, itemOutput, (id, model) -> {
            if (models.putIfAbsent(id, model) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        }), new ItemModelGenerators(itemOutput, (id, model) -> {
            if (models.putIfAbsent(id, model) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        }));

        List<Identifier> missingStates = new ArrayList<>();
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (id.getNamespace().equals(modId) && !states.containsKey(block)) {
                missingStates.add(id);
            }
        }
        if (!missingStates.isEmpty()) {
            throw new IllegalStateException("Missing blockstate definitions for: " + missingStates);
        }
        List<Identifier> missingItems = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            if (!id.getNamespace().equals(modId) || items.containsKey(item)) {
                continue;
            }
            // A block item without a definition shows its block's model, when there is one.
            if (item instanceof BlockItem blockItem && blockItem.getBlock().asItem() == item
                    && models.containsKey(ModelLocationUtils.getModelLocation(blockItem.getBlock()))) {
                items.put(item, new ClientItem(ItemModelUtils.plainModel(ModelLocationUtils.getModelLocation(blockItem.getBlock())), null));
            } else {
                missingItems.add(id);
            }
        }
        if (!missingItems.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missingItems);
        }

        for (BlockModelDefinitionGenerator state : states.values()) {
            output.writeJson(blockStatePaths.json(BuiltInRegistries.BLOCK.getKey(state.block())), state.toJson());
        }
        for (Map.Entry<Identifier, ModelInstance> model : models.entrySet()) {
            output.writeJson(modelPaths.json(model.getKey()), model.getValue().get());
        }
        for (Map.Entry<Item, ClientItem> item : items.entrySet()) {
            output.writeJson(itemInfoPaths.json(BuiltInRegistries.ITEM.getKey(item.getKey())), item.getValue().toJson());
        }
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}
