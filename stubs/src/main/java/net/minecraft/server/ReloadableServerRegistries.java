// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables read from the data packs.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    private ReloadableServerRegistries() {
    }

    /** Loot tables, each decoded the first time it is asked for; an unknown id gives the empty table. */
    public static final class Holder {
        private final Map<Identifier, List<JsonElement>> files;
        private final Map<Identifier, LootTable> decoded = new HashMap<>();

        Holder(Map<Identifier, List<JsonElement>> files) {
            this.files = files;
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            Identifier id = key.identifier();
            LootTable table = decoded.get(id);
            if (table != null) {
                return table;
            }
            List<JsonElement> json = files.get(id);
            if (json == null) {
                return LootTable.EMPTY;
            }
            try {
                table = LootTable.DIRECT_CODEC.decode(json.get(json.size() - 1));
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException("Bad loot table " + id + ": " + e.getMessage(), e);
            }
            decoded.put(id, table);
            return table;
        }

        public int size() {
            return files.size();
        }
    }
}
