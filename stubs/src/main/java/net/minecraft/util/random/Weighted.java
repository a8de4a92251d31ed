// Stand-in for Minecraft's Weighted: a value and its integer weight (WeightedList's entries).
package net.minecraft.util.random;

public interface Weighted<T> {
	T value();

	int weight();
}
