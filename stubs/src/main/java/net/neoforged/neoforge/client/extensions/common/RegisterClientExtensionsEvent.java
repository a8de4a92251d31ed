// Stand-in for NeoForge's RegisterClientExtensionsEvent: collects client extensions per item.
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	public final Map<Item, IClientItemExtensions> itemExtensions = new LinkedHashMap<>();

	public void registerItem(IClientItemExtensions extensions, Item... items) {
		for (Item item : items) {
			// A second registration for the same item silently replaces the first here, whereas
			// NeoForge throws on a duplicate.
			itemExtensions.put(item, extensions);
		}
	}
}
