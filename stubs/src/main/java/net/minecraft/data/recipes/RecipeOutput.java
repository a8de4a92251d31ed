// Stand-in for Minecraft's RecipeOutput: receives the recipes a provider saves, by id.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public interface RecipeOutput {
    /** Takes one recipe as written to data/<ns>/recipe/<path>.json; an id given twice fails. */
    void accept(Identifier id, JsonObject recipe);
}
