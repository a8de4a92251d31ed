// Stand-in for Minecraft's Criterion: a trigger and its conditions; JSON {"trigger": id, "conditions": {...}}.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public static final Codec<Criterion<?>> CODEC = Codec.of(Criterion::encodeAny, Criterion::decodeAny);

    private static JsonElement encodeAny(Criterion<?> criterion) {
        return criterion.encode();
    }

    private JsonElement encode() {
        Identifier id = BuiltInRegistries.TRIGGER_TYPES.getKey(trigger);
        if (id == null) {
            throw new IllegalArgumentException("Unregistered criterion trigger " + trigger);
        }
        JsonObject json = new JsonObject();
        json.add("trigger", new JsonPrimitive(id.toString()));
        json.add("conditions", trigger.codec().encode(triggerInstance));
        return json;
    }

    private static Criterion<?> decodeAny(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("trigger")) {
            throw new IllegalArgumentException("Not a criterion (no trigger): " + json);
        }
        JsonObject object = json.getAsJsonObject();
        Identifier id = Identifier.parse(object.get("trigger").getAsString());
        CriterionTrigger<?> trigger = BuiltInRegistries.TRIGGER_TYPES.getValue(id);
        if (trigger == null) {
            throw new IllegalArgumentException("Unknown criterion trigger " + id);
        }
        JsonElement conditions = object.has("conditions") ? object.get("conditions") : new JsonObject();
        return decode(trigger, conditions);
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().decode(conditions));
    }
}
