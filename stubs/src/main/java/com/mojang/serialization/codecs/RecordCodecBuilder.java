// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from fields with getters.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Pairs each field's MapCodec with its getter. Instance.group collects the pairs, and Products'
 * apply hands them to build, which encodes the fields in group order and decodes by running the
 * constructor on the whole object.
 */
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>()).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public F decode(JsonObject from) {
		return codec.decode(from);
	}

	@SafeVarargs
	public static <O> MapCodec<O> build(Function<JsonObject, O> constructor, RecordCodecBuilder<O, ?>... fields) {
		return MapCodec.of((value, into) -> {
			for (RecordCodecBuilder<O, ?> field : fields) {
				field.encodeFrom(value, into);
			}
		}, constructor);
	}

	private void encodeFrom(O value, JsonObject into) {
		codec.encode(getter.apply(value), into);
	}

	public static final class Instance<O> {
		public <A> Products.P1<O, A> group(RecordCodecBuilder<O, A> a) {
			return new Products.P1<>(a);
		}

		public <A, B> Products.P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new Products.P2<>(a, b);
		}

		public <A, B, C> Products.P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new Products.P3<>(a, b, c);
		}

		public <A, B, C, D> Products.P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new Products.P4<>(a, b, c, d);
		}

		public <A, B, C, D, E> Products.P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
			return new Products.P5<>(a, b, c, d, e);
		}

		public <A, B, C, D, E, F> Products.P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
			return new Products.P6<>(a, b, c, d, e, f);
		}

		public <A, B, C, D, E, F, G, H> Products.P8<O, A, B, C, D, E, F, G, H> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
			return new Products.P8<>(a, b, c, d, e, f, g, h);
		}
	}
}
