// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in name, registered as "minecraft:<name>".
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().noCollision().replaceable());
	public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
			BlockBehaviour.Properties.of().noCollision().replaceable());

	public static final Block STONE = block("stone");
	public static final Block POLISHED_GRANITE = block("polished_granite");
	public static final Block POLISHED_DIORITE = block("polished_diorite");
	public static final Block POLISHED_ANDESITE = block("polished_andesite");
	public static final Block POLISHED_DEEPSLATE = block("polished_deepslate");
	public static final Block POLISHED_TUFF = block("polished_tuff");
	public static final Block POLISHED_BLACKSTONE = block("polished_blackstone");
	public static final Block CALCITE = block("calcite");
	public static final Block COBBLESTONE = block("cobblestone");
	public static final Block MOSSY_COBBLESTONE = block("mossy_cobblestone");
	public static final Block SMOOTH_STONE = block("smooth_stone");
	public static final Block SMOOTH_QUARTZ = block("smooth_quartz");
	public static final Block SMOOTH_BASALT = block("smooth_basalt");
	public static final Block CUT_SANDSTONE = block("cut_sandstone");
	public static final Block CUT_RED_SANDSTONE = block("cut_red_sandstone");
	public static final Block END_STONE = block("end_stone");
	public static final Block NETHERRACK = block("netherrack");
	public static final Block PRISMARINE = block("prismarine");

	/**
	 * Several of these use GRASS or PACKED_MUD, while Minecraft gives them their own sounds: dirt,
	 * gravel and clay sound as gravel, mud as mud, moss as moss.
	 */
	public static final Block DIRT = block("dirt", SoundType.GRASS);
	public static final Block COARSE_DIRT = block("coarse_dirt", SoundType.GRASS);
	public static final Block ROOTED_DIRT = block("rooted_dirt", SoundType.GRASS);
	public static final Block PODZOL = block("podzol", SoundType.GRASS);
	public static final Block GRASS_BLOCK = block("grass_block", SoundType.GRASS);
	public static final Block MOSS_BLOCK = block("moss_block", SoundType.GRASS);
	public static final Block MOSS_CARPET = block("moss_carpet", SoundType.GRASS);
	public static final Block MUD = block("mud", SoundType.PACKED_MUD);
	public static final Block MUDDY_MANGROVE_ROOTS = block("muddy_mangrove_roots", SoundType.PACKED_MUD);
	public static final Block CLAY = block("clay", SoundType.GRASS);
	public static final Block GRAVEL = block("gravel", SoundType.GRASS);
	public static final Block FARMLAND = register("farmland", FarmBlock::new, BlockBehaviour.Properties.of().sound(SoundType.GRASS));

	public static final Block SHORT_GRASS = register("short_grass", BushBlock::new, plant());
	public static final Block FERN = register("fern", BushBlock::new, plant());
	public static final Block TALL_GRASS = register("tall_grass", DoublePlantBlock::new, plant());
	/**
	 * Registered as a plain Block with no climbing faces or spreading; Minecraft registers a
	 * VineBlock.
	 */
	public static final Block VINE = register("vine", Block::new, plant());

	public static final Block WHITE_WOOL = block("white_wool", SoundType.WOOL);

	public static final Block OAK_PLANKS = block("oak_planks", SoundType.WOOD);
	public static final Block SPRUCE_PLANKS = block("spruce_planks", SoundType.WOOD);
	public static final Block BIRCH_PLANKS = block("birch_planks", SoundType.WOOD);
	public static final Block JUNGLE_PLANKS = block("jungle_planks", SoundType.WOOD);
	public static final Block ACACIA_PLANKS = block("acacia_planks", SoundType.WOOD);
	public static final Block DARK_OAK_PLANKS = block("dark_oak_planks", SoundType.WOOD);
	public static final Block PALE_OAK_PLANKS = block("pale_oak_planks", SoundType.WOOD);
	public static final Block MANGROVE_PLANKS = block("mangrove_planks", SoundType.WOOD);
	/**
	 * Bamboo, cherry, crimson and warped planks use WOOD here; Minecraft gives them bamboo-wood,
	 * cherry-wood and nether-wood sounds.
	 */
	public static final Block BAMBOO_PLANKS = block("bamboo_planks", SoundType.WOOD);
	public static final Block CHERRY_PLANKS = block("cherry_planks", SoundType.WOOD);
	public static final Block CRIMSON_PLANKS = block("crimson_planks", SoundType.WOOD);
	public static final Block WARPED_PLANKS = block("warped_planks", SoundType.WOOD);

	private Blocks() {
	}

	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}

	/**
	 * Default properties with no hardness, tool requirement or map colour, unlike Minecraft's
	 * entries.
	 */
	private static Block block(String name) {
		return register(name, Block::new, BlockBehaviour.Properties.of());
	}

	private static Block block(String name, SoundType sound) {
		return register(name, Block::new, BlockBehaviour.Properties.of().sound(sound));
	}

	private static BlockBehaviour.Properties plant() {
		return BlockBehaviour.Properties.of().replaceable().noCollision().sound(SoundType.GRASS);
	}
}
