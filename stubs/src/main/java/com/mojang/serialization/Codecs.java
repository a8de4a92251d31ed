// Stand-in helper for DataFixerUpper's codecs (not in DataFixerUpper): shared JSON checks.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Shared checks for the stub codecs, which throw IllegalArgumentException instead of returning
 * DataResult errors.
 */
final class Codecs {
	static JsonPrimitive primitive(JsonElement json, String what) {
		if (json == null || !json.isJsonPrimitive()) {
			throw new IllegalArgumentException("Not a " + what + ": " + json);
		}
		return json.getAsJsonPrimitive();
	}

	static Number number(JsonElement json) {
		JsonPrimitive p = primitive(json, "number");
		if (p.isNumber()) {
			return p.getAsNumber();
		}
		try {
			return Double.parseDouble(p.getAsString());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Not a number: " + json);
		}
	}
}
