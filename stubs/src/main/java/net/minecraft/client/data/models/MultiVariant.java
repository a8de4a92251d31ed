// Stand-in for Minecraft's MultiVariant: the weighted models one block state may show.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.client.data.models.blockstates.VariantMutator;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.util.random.WeightedList;

public record MultiVariant(WeightedList<Variant> variants) {
	public MultiVariant with(VariantMutator mutator) {
		WeightedList.Builder<Variant> out = WeightedList.builder();
		variants.unwrap().forEach(w -> out.add(mutator.apply(w.value()), w.weight()));
		return new MultiVariant(out.build());
	}

	public JsonElement toJson() {
		List<WeightedList.Weighted<Variant>> list = variants.unwrap();
		if (list.size() == 1) {
			return variantJson(list.get(0).value());
		}
		JsonArray array = new JsonArray();
		for (WeightedList.Weighted<Variant> w : list) {
			JsonObject v = variantJson(w.value());
			v.addProperty("weight", w.weight());
			array.add(v);
		}
		return array;
	}

	private static JsonObject variantJson(Variant variant) {
		JsonObject json = new JsonObject();
		json.addProperty("model", variant.modelLocation().toString());
		if (variant.xRot() != 0) {
			json.addProperty("x", variant.xRot());
		}
		if (variant.yRot() != 0) {
			json.addProperty("y", variant.yRot());
		}
		if (variant.uvLock()) {
			json.addProperty("uvlock", true);
		}
		return json;
	}
}
