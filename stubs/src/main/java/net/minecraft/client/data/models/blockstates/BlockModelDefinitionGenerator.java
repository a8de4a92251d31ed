// Stand-in for Minecraft's BlockModelDefinitionGenerator: a block's blockstate file (variants or multipart).
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.Block;

public interface BlockModelDefinitionGenerator {
	Block block();

	JsonObject toJson();
}
