// Stand-in for Minecraft's ItemModel: only its unbaked forms, as written in an item model definition.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

public interface ItemModel {
    /** An item model as written under assets/<ns>/items/: an object with its "type". */
    interface Unbaked {
        JsonObject toJson();
    }
}
