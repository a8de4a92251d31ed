// Stand-in for Minecraft's Criterion: a trigger and its conditions; JSON {"trigger": id, "conditions": {...}}.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
	public static final Codec<Criterion<?>> CODEC = Codec.of(Criterion::encode, json -> decode(
			BuiltInRegistries.TRIGGER_TYPES.byNameCodec().decode(json.getAsJsonObject().get("trigger")),
			json.getAsJsonObject().get("conditions")));

	private JsonElement encode() {
		JsonObject json = new JsonObject();
		json.add("trigger", BuiltInRegistries.TRIGGER_TYPES.byNameCodec().encode(trigger));
		json.add("conditions", trigger.codec().encode(triggerInstance));
		return json;
	}

	private static <T extends CriterionTriggerInstance> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
		return new Criterion<>(trigger, trigger.codec().decode(conditions));
	}
}
