// Stand-in for DataFixerUpper's MapCodec: encodes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Reads and writes fields of a Gson JsonObject directly, where DataFixerUpper's MapCodec works on
 * any DynamicOps through MapLike and RecordBuilder and reports DataResult errors.
 */
public abstract class MapCodec<A> {
	public abstract void encode(A value, JsonObject into);

	public abstract A decode(JsonObject from);

	public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
		return new MapCodec<>() {
			@Override
			public void encode(A value, JsonObject into) {
				encoder.accept(value, into);
			}

			@Override
			public A decode(JsonObject from) {
				return decoder.apply(from);
			}
		};
	}

	public static <A> MapCodec<A> unit(A value) {
		return of((v, into) -> { }, from -> value);
	}

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return Codec.of(value -> {
			JsonObject obj = new JsonObject();
			self.encode(value, obj);
			return obj;
		}, json -> {
			if (!json.isJsonObject()) {
				throw new IllegalArgumentException("Not an object: " + json);
			}
			return self.decode(json.getAsJsonObject());
		});
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return of((value, into) -> self.encode(from.apply(value), into), obj -> to.apply(self.decode(obj)));
	}
}
