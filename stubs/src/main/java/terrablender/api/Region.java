// Stand-in for TerraBlender's Region: a named, weighted set of biome placements on climate points.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
	private final Identifier name;
	private final RegionType type;
	private final int weight;

	public Region(Identifier name, RegionType type, int weight) {
		this.name = name;
		this.type = type;
		this.weight = weight;
	}

	public Identifier getName() {
		return name;
	}

	public RegionType getType() {
		return type;
	}

	public int getWeight() {
		return weight;
	}

	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
	}

	protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
													 Consumer<ModifiedVanillaOverworldBuilder> onModify) {
		ModifiedVanillaOverworldBuilder builder = new ModifiedVanillaOverworldBuilder();
		onModify.accept(builder);
		// TerraBlender emits the full vanilla overworld layout here, while this stub emits one
		// simplified point per biome from its own table.
		for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> entry : VanillaOverworldBiomes.POINTS) {
			mapper.accept(Pair.of(entry.getFirst(), builder.replacementFor(entry.getSecond())));
		}
	}
}
