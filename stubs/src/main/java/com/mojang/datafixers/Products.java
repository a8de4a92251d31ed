// Stand-in for DataFixerUpper's Products: the field groups of a record codec, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Groups a record codec's fields and turns a constructor into a MapCodec that decodes every field
 * from one JSON object. Unlike DataFixerUpper, apply ignores its Instance argument and returns the
 * MapCodec directly, and there is no P7.
 */
public interface Products {
	record P1<O, A>(RecordCodecBuilder<O, A> a) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function<A, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j)), a);
		}
	}

	record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, BiFunction<A, B, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j)), a, b);
		}
	}

	record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function3<A, B, C, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j), c.decode(j)), a, b, c);
		}
	}

	record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function4<A, B, C, D, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j), c.decode(j), d.decode(j)), a, b, c, d);
		}
	}

	record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function5<A, B, C, D, E, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j), c.decode(j), d.decode(j), e.decode(j)), a, b, c, d, e);
		}
	}

	record P6<O, A, B, C, D, E, F>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function6<A, B, C, D, E, F, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j), c.decode(j), d.decode(j), e.decode(j), f.decode(j)), a, b, c, d, e, f);
		}
	}

	record P8<O, A, B, C, D, E, F, G, H>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
		public MapCodec<O> apply(RecordCodecBuilder.Instance<O> i, Function8<A, B, C, D, E, F, G, H, O> fn) {
			return RecordCodecBuilder.build(j -> fn.apply(a.decode(j), b.decode(j), c.decode(j), d.decode(j), e.decode(j), f.decode(j), g.decode(j), h.decode(j)), a, b, c, d, e, f, g, h);
		}
	}
}
