// Stand-in for Minecraft's MultiVariantGenerator: a "variants" blockstate file built from property dispatches.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class MultiVariantGenerator implements BlockModelDefinitionGenerator {
    private final Block block;
    private final List<Property<?>> properties;
    private final Map<String, MultiVariant> variants;

    private MultiVariantGenerator(Block block, List<Property<?>> properties, Map<String, MultiVariant> variants) {
        this.block = block;
        this.properties = properties;
        this.variants = variants;
    }

    public static Empty dispatch(Block block) {
        return new Empty(block);
    }

    public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
        return new MultiVariantGenerator(block, List.of(), Map.of("", variant));
    }

    /** Each variant so far, changed by each of the dispatch's values (every combination). */
    public MultiVariantGenerator with(PropertyDispatch<VariantMutator> dispatch) {
        List<Property<?>> all = checkedProperties(block, properties, dispatch);
        Map<String, MultiVariant> out = new LinkedHashMap<>();
        variants.forEach((key, variant) -> dispatch.getEntries().forEach((key2, mutator) ->
                out.put(key.isEmpty() ? key2 : key + "," + key2, variant.with(mutator))));
        return new MultiVariantGenerator(block, all, out);
    }

    @Override
    public Block block() {
        return block;
    }

    @Override
    public JsonObject toJson() {
        JsonObject variantsJson = new JsonObject();
        variants.forEach((key, variant) -> variantsJson.add(key, variant.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", variantsJson);
        return json;
    }

    private static List<Property<?>> checkedProperties(Block block, List<Property<?>> before, PropertyDispatch<?> dispatch) {
        dispatch.verifyComplete();
        List<Property<?>> all = new ArrayList<>(before);
        for (Property<?> p : dispatch.getDefinedProperties()) {
            if (!block.getStateDefinition().getProperties().contains(p)) {
                throw new IllegalStateException("Property " + p.getName() + " is not defined for block "
                        + BuiltInRegistries.BLOCK.getKey(block));
            }
            if (all.contains(p)) {
                throw new IllegalStateException("Property " + p.getName() + " used twice for block "
                        + BuiltInRegistries.BLOCK.getKey(block));
            }
            all.add(p);
        }
        return all;
    }

    /** A generator whose first dispatch chooses the models. */
    public static final class Empty {
        private final Block block;

        Empty(Block block) {
            this.block = block;
        }

        public MultiVariantGenerator with(PropertyDispatch<MultiVariant> dispatch) {
            List<Property<?>> all = checkedProperties(block, List.of(), dispatch);
            return new MultiVariantGenerator(block, all, new LinkedHashMap<>(dispatch.getEntries()));
        }
    }
}
