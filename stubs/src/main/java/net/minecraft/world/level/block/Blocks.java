// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in name, registered as "minecraft:<name>".
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/** Registration happens when this class loads. */
public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().noCollision().replaceable());
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
            BlockBehaviour.Properties.of().mapColor(MapColor.WATER).noCollision().replaceable().strength(100.0F)
                    .pushReaction(PushReaction.DESTROY));

    public static final Block STONE = stone("stone", 1.5F, 6.0F);
    public static final Block POLISHED_GRANITE = stone("polished_granite", 1.5F, 6.0F);
    public static final Block POLISHED_DIORITE = stone("polished_diorite", 1.5F, 6.0F);
    public static final Block POLISHED_ANDESITE = stone("polished_andesite", 1.5F, 6.0F);
    public static final Block POLISHED_DEEPSLATE = stone("polished_deepslate", 3.5F, 6.0F);
    public static final Block POLISHED_TUFF = stone("polished_tuff", 1.5F, 6.0F);
    public static final Block POLISHED_BLACKSTONE = stone("polished_blackstone", 2.0F, 6.0F);
    public static final Block CALCITE = stone("calcite", 0.75F, 0.75F);
    public static final Block COBBLESTONE = stone("cobblestone", 2.0F, 6.0F);
    public static final Block MOSSY_COBBLESTONE = stone("mossy_cobblestone", 2.0F, 6.0F);
    public static final Block SMOOTH_STONE = stone("smooth_stone", 2.0F, 6.0F);
    public static final Block SMOOTH_QUARTZ = stone("smooth_quartz", 2.0F, 6.0F);
    public static final Block SMOOTH_BASALT = stone("smooth_basalt", 1.25F, 4.2F);
    public static final Block CUT_SANDSTONE = stone("cut_sandstone", 0.8F, 0.8F);
    public static final Block CUT_RED_SANDSTONE = stone("cut_red_sandstone", 0.8F, 0.8F);
    public static final Block END_STONE = stone("end_stone", 3.0F, 9.0F);
    public static final Block NETHERRACK = stone("netherrack", 0.4F, 0.4F);
    public static final Block PRISMARINE = stone("prismarine", 1.5F, 6.0F);

    public static final Block DIRT = ground("dirt", Block::new, MapColor.DIRT, SoundType.GRASS);
    public static final Block COARSE_DIRT = ground("coarse_dirt", Block::new, MapColor.DIRT, SoundType.GRASS);
    public static final Block ROOTED_DIRT = ground("rooted_dirt", Block::new, MapColor.DIRT, SoundType.GRASS);
    public static final Block PODZOL = ground("podzol", Block::new, MapColor.DIRT, SoundType.GRASS);
    public static final Block GRASS_BLOCK = ground("grass_block", Block::new, MapColor.GRASS, SoundType.GRASS);
    public static final Block MOSS_BLOCK = ground("moss_block", Block::new, MapColor.PLANT, SoundType.GRASS);
    public static final Block MOSS_CARPET = register("moss_carpet", Block::new,
            BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.1F).sound(SoundType.GRASS));
    public static final Block MUD = ground("mud", Block::new, MapColor.DIRT, SoundType.PACKED_MUD);
    public static final Block MUDDY_MANGROVE_ROOTS = ground("muddy_mangrove_roots", Block::new, MapColor.DIRT, SoundType.PACKED_MUD);
    public static final Block CLAY = ground("clay", Block::new, MapColor.DIRT, SoundType.GRASS);
    public static final Block GRAVEL = ground("gravel", Block::new, MapColor.STONE, SoundType.GRASS);
    public static final Block FARMLAND = ground("farmland", FarmBlock::new, MapColor.DIRT, SoundType.GRASS);

    public static final Block SHORT_GRASS = register("short_grass", BushBlock::new, plant());
    public static final Block FERN = register("fern", BushBlock::new, plant());
    public static final Block TALL_GRASS = register("tall_grass", DoublePlantBlock::new, plant());
    public static final Block VINE = register("vine", Block::new, plant());

    public static final Block WHITE_WOOL = register("white_wool", Block::new, BlockBehaviour.Properties.of()
            .mapColor(MapColor.SNOW)
            .instrument(NoteBlockInstrument.GUITAR)
            .strength(0.8F)
            .sound(SoundType.WOOL)
            .ignitedByLava());

    public static final Block OAK_PLANKS = planks("oak_planks", true);
    public static final Block SPRUCE_PLANKS = planks("spruce_planks", true);
    public static final Block BIRCH_PLANKS = planks("birch_planks", true);
    public static final Block JUNGLE_PLANKS = planks("jungle_planks", true);
    public static final Block ACACIA_PLANKS = planks("acacia_planks", true);
    public static final Block DARK_OAK_PLANKS = planks("dark_oak_planks", true);
    public static final Block PALE_OAK_PLANKS = planks("pale_oak_planks", true);
    public static final Block MANGROVE_PLANKS = planks("mangrove_planks", true);
    public static final Block BAMBOO_PLANKS = planks("bamboo_planks", true);
    public static final Block CHERRY_PLANKS = planks("cherry_planks", true);
    public static final Block CRIMSON_PLANKS = planks("crimson_planks", false);
    public static final Block WARPED_PLANKS = planks("warped_planks", false);

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }

    private static Block stone(String name, float hardness, float resistance) {
        return register(name, Block::new, BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .instrument(NoteBlockInstrument.BASEDRUM)
                .requiresCorrectToolForDrops()
                .strength(hardness, resistance));
    }

    private static Block ground(String name, Function<BlockBehaviour.Properties, Block> factory, MapColor color, SoundType sound) {
        return register(name, factory, BlockBehaviour.Properties.of().mapColor(color).strength(0.5F).sound(sound));
    }

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .replaceable()
                .noCollision()
                .instabreak()
                .sound(SoundType.GRASS)
                .pushReaction(PushReaction.DESTROY);
    }

    private static Block planks(String name, boolean burns) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0F, 3.0F)
                .sound(SoundType.WOOD);
        return register(name, Block::new, burns ? properties.ignitedByLava() : properties);
    }
}
