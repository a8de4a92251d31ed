// Stand-in for NeoForge's DeferredRegister: collects named entry factories and registers them, in order, when its RegisterEvent is posted.
package net.neoforged.neoforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();

	DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}

	public static Blocks createBlocks(String namespace) {
		return new Blocks(namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	public static Entities createEntities(String namespace) {
		return new Entities(namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
		return add(new DeferredHolder<>(id(name)), id -> sup.get());
	}

	@SuppressWarnings("unchecked")
	public void register(IEventBus bus) {
		// Each call adds another listener that registers every entry again, whereas NeoForge
		// throws if the same register is attached to a second bus.
		bus.addListener(RegisterEvent.class, event -> {
			if (event.registry.key().equals(registryKey)) {
				entries.forEach((holder, factory) -> holder.value = Registry.register((Registry<T>) event.registry,
						holder.getId(), factory.apply(holder.getId())));
			}
		});
	}

	public Collection<DeferredHolder<T, ? extends T>> getEntries() {
		return entries.keySet();
	}

	Identifier id(String name) {
		return Identifier.fromNamespaceAndPath(namespace, name);
	}

	<I extends T, H extends DeferredHolder<T, I>> H add(H holder, Function<Identifier, ? extends I> factory) {
		// Nothing here rejects a repeated name or an entry added after the event has fired;
		// NeoForge's DeferredRegister throws in both cases. Here a late entry is never registered,
		// and its holder's get fails on the null value.
		entries.put(holder, factory);
		return holder;
	}

	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) {
			super(Registries.BLOCK, namespace);
		}

		public <B extends Block> DeferredBlock<B> registerBlock(String name,
				Function<BlockBehaviour.Properties, ? extends B> func, Supplier<BlockBehaviour.Properties> props) {
			return add(new DeferredBlock<>(id(name)), id -> func.apply(props.get().setId(ResourceKey.create(Registries.BLOCK, id))));
		}
	}

	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) {
			super(Registries.ITEM, namespace);
		}

		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func) {
			return add(new DeferredItem<>(id(name)), id -> func.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
		}

		public DeferredItem<Item> registerSimpleItem(String name) {
			return registerItem(name, Item::new);
		}

		public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block) {
			return registerItem(block.getId().getPath(), props -> new BlockItem(block.get(), props.useBlockDescriptionPrefix()));
		}
	}

	public static class Entities extends DeferredRegister<EntityType<?>> {
		Entities(String namespace) {
			super(Registries.ENTITY_TYPE, namespace);
		}

		public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(String name,
				EntityType.EntityFactory<E> factory, MobCategory category, UnaryOperator<EntityType.Builder<E>> builderAction) {
			return register(name, () -> builderAction.apply(EntityType.Builder.of(factory, category))
					.build(ResourceKey.create(Registries.ENTITY_TYPE, id(name))));
		}
	}
}
