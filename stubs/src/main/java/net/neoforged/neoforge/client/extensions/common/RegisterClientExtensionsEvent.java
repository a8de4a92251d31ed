// Stand-in for NeoForge's RegisterClientExtensionsEvent: collects client extensions per item.
package net.neoforged.neoforge.client.extensions.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    private final Map<Item, IClientItemExtensions> itemExtensions = new LinkedHashMap<>();

    public RegisterClientExtensionsEvent() {
    }

    /** Binds the extensions to each item; an item that already has extensions throws. */
    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            if (itemExtensions.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client item extensions for " + item);
            }
        }
    }

    public Map<Item, IClientItemExtensions> getItemExtensions() {
        return Collections.unmodifiableMap(itemExtensions);
    }
}
