// Stand-in for NeoForge's DeferredHolder: a named registry entry whose value exists once its RegisterEvent has run.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final Identifier id;
	Object value;

	DeferredHolder(Identifier id) {
		this.id = id;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		return (T) Objects.requireNonNull(value, id::toString);
	}

	public Identifier getId() {
		return id;
	}
}
