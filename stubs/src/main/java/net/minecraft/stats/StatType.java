// Stand-in for Minecraft's StatType: a kind of statistic with one Stat per value (e.g. per item).
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public final class StatType<T> {
	private final String name;
	private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

	public StatType(String name) {
		this.name = name;
	}

	public Stat<T> get(T value) {
		return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}
