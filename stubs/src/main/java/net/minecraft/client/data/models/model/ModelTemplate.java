// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slots it needs; makes model files from it.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> parent;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.parent = parent;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix.orElse("")), textures, output);
    }

    public Identifier createWithSuffix(Block block, String extraSuffix, TextureMapping textures,
            BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, extraSuffix + suffix.orElse("")), textures, output);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(item, suffix.orElse("")), textures, output);
    }

    public Identifier create(Identifier modelId, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        JsonObject json = createBaseTemplate(modelId);
        JsonObject slots = new JsonObject();
        for (TextureSlot slot : requiredSlots) {
            slots.addProperty(slot.getId(), textures.get(slot).texture().toString());
        }
        if (slots.size() > 0) {
            json.add("textures", slots);
        }
        output.accept(modelId, () -> json);
        return modelId;
    }

    /** The model's JSON before its textures: the parent, and whatever a subclass adds. */
    protected JsonObject createBaseTemplate(Identifier modelId) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        return json;
    }
}
