// Stand-in for Minecraft's ComponentSerialization: the JSON form of chat components.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.ChatFormatting;

import java.util.Locale;

public final class ComponentSerialization {
	public static final Codec<Component> CODEC = Codec.of(ComponentSerialization::encode, ComponentSerialization::decode);

	private static JsonElement encode(Component component) {
		JsonObject obj = new JsonObject();
		if (component instanceof MutableComponent m && m.getKey() != null) {
			obj.addProperty("translate", m.getKey());
			if (m.getArgs().length > 0) {
				JsonArray with = new JsonArray();
				for (Object arg : m.getArgs()) {
					with.add(arg instanceof Component c ? encode(c) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
				}
				obj.add("with", with);
			}
		} else if (component instanceof MutableComponent m) {
			obj.addProperty("text", m.getOwnText());
		} else {
			obj.addProperty("text", component.getString());
		}
		if (component instanceof MutableComponent m) {
			for (ChatFormatting f : m.getFormatting()) {
				// Each formatting is written under the color key, so with several formats only the
				// last one in set order is kept, and a format such as bold is written as a color;
				// Minecraft writes only the color there and stores bold, italic and the others as
				// separate true or false fields.
				obj.addProperty("color", f.name().toLowerCase(Locale.ROOT));
			}
		}
		if (!component.getSiblings().isEmpty() && component instanceof MutableComponent) {
			JsonArray extra = new JsonArray();
			component.getSiblings().forEach(s -> extra.add(encode(s)));
			obj.add("extra", extra);
		}
		return obj;
	}

	private static Component decode(JsonElement json) {
		if (json.isJsonPrimitive()) {
			return Component.literal(json.getAsString());
		}
		// A JSON array is rejected here, while Minecraft's codec reads an array as its first
		// component with the rest appended as siblings.
		if (!json.isJsonObject()) {
			throw new IllegalArgumentException("Not a text component: " + json);
		}
		JsonObject obj = json.getAsJsonObject();
		MutableComponent out;
		if (obj.has("translate")) {
			Object[] args = new Object[0];
			if (obj.has("with")) {
				JsonArray with = obj.getAsJsonArray("with");
				args = new Object[with.size()];
				for (int i = 0; i < args.length; i++) {
					JsonElement a = with.get(i);
					args[i] = a.isJsonPrimitive() ? a.getAsString() : decode(a);
				}
			}
			out = Component.translatable(obj.get("translate").getAsString(), args);
		} else if (obj.has("text")) {
			out = Component.literal(obj.get("text").getAsString());
		} else {
			throw new IllegalArgumentException("A text component needs \"text\" or \"translate\": " + json);
		}
		if (obj.has("color")) {
			out.withStyle(ChatFormatting.valueOf(obj.get("color").getAsString().toUpperCase(Locale.ROOT)));
		}
		if (obj.has("extra")) {
			obj.getAsJsonArray("extra").forEach(e -> out.append(decode(e)));
		}
		return out;
	}
}
