// Stand-in for Minecraft's WeightedList: values with integer weights, in the order they were added.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers no random draw, unlike Minecraft's WeightedList; entries come back only through unwrap.
 */
public final class WeightedList<E> {
	private final List<Weighted<E>> items;

	private WeightedList(List<Weighted<E>> items) {
		this.items = List.copyOf(items);
	}

	public static <E> WeightedList<E> of(E value) {
		return new WeightedList<>(List.of(new Weighted<>(value, 1)));
	}

	public static <E> Builder<E> builder() {
		return new Builder<>();
	}

	public List<Weighted<E>> unwrap() {
		return items;
	}

	public record Weighted<E>(E value, int weight) implements net.minecraft.util.random.Weighted<E> {
		public Weighted {
			if (weight < 0) {
				throw new IllegalArgumentException("Weight should be >= 0");
			}
		}
	}

	public static final class Builder<E> {
		private final List<Weighted<E>> items = new ArrayList<>();

		public Builder<E> add(E value, int weight) {
			items.add(new Weighted<>(value, weight));
			return this;
		}

		public WeightedList<E> build() {
			return new WeightedList<>(items);
		}
	}
}
