// Stand-in for Minecraft's PropertyDispatch: values (models or variant changes) chosen by block state property values.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class PropertyDispatch<V> {
	private final Map<String, V> entries = new LinkedHashMap<>();

	public static <T1 extends Comparable<T1>> C1<MultiVariant, T1> initial(Property<T1> p1) {
		return new C1<>(p1);
	}

	public static <T1 extends Comparable<T1>, T2 extends Comparable<T2>, T3 extends Comparable<T3>>
			C3<MultiVariant, T1, T2, T3> initial(Property<T1> p1, Property<T2> p2, Property<T3> p3) {
		return new C3<>(p1, p2, p3);
	}

	public static <T1 extends Comparable<T1>> C1<VariantMutator, T1> modify(Property<T1> p1) {
		return new C1<>(p1);
	}

	public Map<String, V> getEntries() {
		return entries;
	}

	static <T extends Comparable<T>> String term(Property<T> property, T value) {
		return property.getName() + "=" + property.getName(value);
	}

	public static final class C1<V, T1 extends Comparable<T1>> extends PropertyDispatch<V> {
		private final Property<T1> p1;

		C1(Property<T1> p1) {
			this.p1 = p1;
		}

		public C1<V, T1> select(T1 v1, V value) {
			// Selecting the same value twice replaces the earlier entry in this stub, whereas
			// Minecraft's PropertyDispatch throws IllegalStateException on a duplicate selection.
			getEntries().put(term(p1, v1), value);
			return this;
		}

		public C1<V, T1> generate(Function<T1, V> generator) {
			p1.getPossibleValues().forEach(v1 -> select(v1, generator.apply(v1)));
			return this;
		}
	}

	public static final class C3<V, T1 extends Comparable<T1>, T2 extends Comparable<T2>, T3 extends Comparable<T3>>
			extends PropertyDispatch<V> {
		private final Property<T1> p1;
		private final Property<T2> p2;
		private final Property<T3> p3;

		C3(Property<T1> p1, Property<T2> p2, Property<T3> p3) {
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
		}

		public C3<V, T1, T2, T3> select(T1 v1, T2 v2, T3 v3, V value) {
			getEntries().put(term(p1, v1) + "," + term(p2, v2) + "," + term(p3, v3), value);
			return this;
		}
	}
}
