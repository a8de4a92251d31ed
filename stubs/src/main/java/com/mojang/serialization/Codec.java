// Stand-in for DataFixerUpper's Codec: encodes a value to a Gson JsonElement and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Reads and writes Gson JsonElement values directly, where DataFixerUpper's Codec works through
 * DynamicOps and returns DataResult. Here a decoding failure throws IllegalArgumentException
 * instead of producing an error result, and encoding reports no errors. Field codecs put the field
 * name in front of a nested message, so a failure inside a record reads like "criteria: Not a
 * list: ...". A null element fails with "Missing value".
 */
public interface Codec<A> {
	JsonElement encode(A value);

	A decode(JsonElement json);

	Codec<String> STRING = of(JsonPrimitive::new, json -> Codecs.primitive(json, "string").getAsString());
	Codec<Integer> INT = of(JsonPrimitive::new, json -> Codecs.number(json).intValue());
	Codec<Float> FLOAT = of(JsonPrimitive::new, json -> Codecs.number(json).floatValue());
	Codec<Double> DOUBLE = of(JsonPrimitive::new, json -> Codecs.number(json).doubleValue());
	Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> {
		JsonPrimitive p = Codecs.primitive(json, "boolean");
		if (!p.isBoolean()) {
			throw new IllegalArgumentException("Not a boolean: " + json);
		}
		return p.getAsBoolean();
	});

	static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			@Override
			public JsonElement encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(JsonElement json) {
				if (json == null) {
					throw new IllegalArgumentException("Missing value");
				}
				return decoder.apply(json);
			}
		};
	}

	static Codec<Integer> intRange(int min, int max) {
		return INT.validate(v -> v >= min && v <= max, v -> "Value " + v + " outside of range [" + min + ":" + max + "]");
	}

	static <A> Codec<List<A>> list(Codec<A> element) {
		return of(list -> {
			JsonArray array = new JsonArray();
			for (A a : list) {
				array.add(element.encode(a));
			}
			return array;
		}, json -> {
			if (!json.isJsonArray()) {
				throw new IllegalArgumentException("Not a list: " + json);
			}
			List<A> out = new ArrayList<>();
			for (JsonElement e : json.getAsJsonArray()) {
				out.add(element.decode(e));
			}
			return List.copyOf(out);
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((value, into) -> into.add(name, encode(value)), from -> {
			JsonElement e = from.get(name);
			if (e == null) {
				throw new IllegalArgumentException("No key " + name + " in " + from);
			}
			try {
				return decode(e);
			} catch (IllegalArgumentException ex) {
				throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
			}
		});
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of((value, into) -> value.ifPresent(v -> into.add(name, encode(v))), from -> {
			JsonElement e = from.get(name);
			if (e == null || e.isJsonNull()) {
				return Optional.empty();
			}
			try {
				return Optional.of(decode(e));
			} catch (IllegalArgumentException ex) {
				throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
			}
		});
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
				v -> java.util.Objects.equals(v, defaultValue) ? Optional.empty() : Optional.of(v));
	}

	default Codec<List<A>> listOf() {
		return list(this);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return of(s -> self.encode(from.apply(s)), json -> to.apply(self.decode(json)));
	}

	default Codec<A> validate(java.util.function.Predicate<A> check, Function<A, String> message) {
		Function<A, A> checked = v -> {
			if (!check.test(v)) {
				throw new IllegalArgumentException(message.apply(v));
			}
			return v;
		};
		return xmap(checked, checked);
	}

	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
			Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatchMap(typeKey, type, codec).codec();
	}

	@SuppressWarnings("unchecked")
	default <E> MapCodec<E> dispatchMap(String typeKey, Function<? super E, ? extends A> type,
			Function<? super A, ? extends MapCodec<? extends E>> codec) {
		Codec<A> self = this;
		return MapCodec.of((value, into) -> {
			A t = type.apply(value);
			into.add(typeKey, self.encode(t));
			((MapCodec<E>) codec.apply(t)).encode(value, into);
		}, from -> {
			JsonElement t = from.get(typeKey);
			if (t == null) {
				throw new IllegalArgumentException("No key " + typeKey + " in " + from);
			}
			A decodedType = self.decode(t);
			return codec.apply(decodedType).decode(from);
		});
	}
}
