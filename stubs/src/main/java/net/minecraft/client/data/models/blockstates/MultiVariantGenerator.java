// Stand-in for Minecraft's MultiVariantGenerator: a "variants" blockstate file built from property dispatches.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, Map<String, MultiVariant> variants) implements BlockModelDefinitionGenerator {
	public static Empty dispatch(Block block) {
		return new Empty(block);
	}

	public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
		return new MultiVariantGenerator(block, Map.of("", variant));
	}

	/**
	 * Minecraft's generator throws when a dispatched property is not on the block or was already
	 * dispatched; this stub checks neither and only crosses the keys.
	 */
	public MultiVariantGenerator with(PropertyDispatch<VariantMutator> dispatch) {
		Map<String, MultiVariant> out = new LinkedHashMap<>();
		variants.forEach((key, variant) -> dispatch.getEntries().forEach((key2, mutator) ->
				out.put(key.isEmpty() ? key2 : key + "," + key2, variant.with(mutator))));
		return new MultiVariantGenerator(block, out);
	}

	@Override
	public JsonObject toJson() {
		JsonObject variantsJson = new JsonObject();
		variants.forEach((key, variant) -> variantsJson.add(key, variant.toJson()));
		JsonObject json = new JsonObject();
		json.add("variants", variantsJson);
		return json;
	}

	public record Empty(Block block) {
		public MultiVariantGenerator with(PropertyDispatch<MultiVariant> dispatch) {
			return new MultiVariantGenerator(block, dispatch.getEntries());
		}
	}
}
