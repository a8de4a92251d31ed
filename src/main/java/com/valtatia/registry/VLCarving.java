package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.block.CarvedPlanksBlock;
import com.valtatia.item.CarvingChiselItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jspecify.annotations.Nullable;

/**
 * Viking Legacy's carving system: the {@link CarvingChiselItem} and the blocks it produces.
 *
 * <p>The carved blocks are declared in the {@link Entry} and {@link StoneEntry} tables, and the
 * source-to-carved mapping is built from those same tables.
 */
public final class VLCarving
{
    /** The carving chisel's durability, in uses. */
    public static final int CHISEL_DURABILITY = 256;

    /** Block tag of plank blocks that can be carved. */
    public static final TagKey<Block> CHISELABLE_PLANKS = TagKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "chiselable_planks"));

    /** Block tag of stone-like blocks that can be carved. */
    public static final TagKey<Block> CHISELABLE_STONES = TagKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "chiselable_stones"));

    /** Which material family a carving belongs to. */
    public enum Material
    {
        WOOD,
        STONE
    }

    /**
     * One carvable plank family.
     *
     * @param family       name fragment; the block is {@code "carved_" + family + "_planks"}
     * @param displayName  English name, e.g. "Oak"
     * @param source       the plain planks
     * @param carved       the carved-planks block
     * @param flammable    whether the carved planks burn; crimson/warped do not
     */
    public record Entry(String family, String displayName,
                        Supplier<? extends Block> source,
                        DeferredBlock<CarvedPlanksBlock> carved,
                        boolean flammable)
    {
    }

    /**
     * Builds the source-to-carved map from both tables. It calls get() on every deferred block, so
     * it only runs through MappingHolder, after registration. A source that appears twice, in one
     * table or across both, throws IllegalStateException naming the entry whose source was already
     * taken.
     */
    private static Map<Block, Carving> createMapping()
    {
        Map<Block, Carving> mapping = new LinkedHashMap<>();
        for (Entry entry : ENTRIES)
        {
            Carving previous = mapping.put(entry.source().get(),
                    new Carving(entry.carved().get(), Material.WOOD));
            if (previous != null)
            {
                throw new IllegalStateException("Duplicate chiselable plank source: " + entry.family());
            }
        }
        for (StoneEntry entry : STONE_ENTRIES)
        {
            Carving previous = mapping.put(entry.source().get(),
                    new Carving(entry.carved().get(), Material.STONE));
            if (previous != null)
            {
                throw new IllegalStateException("Duplicate chiselable stone source: " + entry.id());
            }
        }
        // Map.copyOf makes the map immutable and drops the insertion order, which is fine because
        // it is only read by key. It throws NullPointerException if a source supplier yields null.
        return Map.copyOf(mapping);
    }

    /**
     * The full plank family table: 12 vanilla + 4 modded wood kinds. Order is the creative-tab
     * display order.
     */
    public static final List<Entry> ENTRIES = List.of(
            entry("oak", "Oak", () -> Blocks.OAK_PLANKS, true),
            entry("spruce", "Spruce", () -> Blocks.SPRUCE_PLANKS, true),
            entry("birch", "Birch", () -> Blocks.BIRCH_PLANKS, true),
            entry("jungle", "Jungle", () -> Blocks.JUNGLE_PLANKS, true),
            entry("acacia", "Acacia", () -> Blocks.ACACIA_PLANKS, true),
            entry("dark_oak", "Dark Oak", () -> Blocks.DARK_OAK_PLANKS, true),
            entry("pale_oak", "Pale Oak", () -> Blocks.PALE_OAK_PLANKS, true),
            entry("crimson", "Crimson", () -> Blocks.CRIMSON_PLANKS, false),
            entry("warped", "Warped", () -> Blocks.WARPED_PLANKS, false),
            entry("mangrove", "Mangrove", () -> Blocks.MANGROVE_PLANKS, true),
            entry("bamboo", "Bamboo", () -> Blocks.BAMBOO_PLANKS, true),
            entry("cherry", "Cherry", () -> Blocks.CHERRY_PLANKS, true),
            entry("norway_spruce", "Norway Spruce", VLBlocks.NORWAY_SPRUCE.planks, true),
            entry("scots_pine", "Scots Pine", VLBlocks.SCOTS_PINE.planks, true),
            entry("rowan", "Rowan", VLBlocks.ROWAN.planks, true),
            entry("alder", "Alder", VLBlocks.ALDER.planks, true)
    );

    /**
     * Polished end stone, netherrack and prismarine with their stairs, slabs and walls. The
     * polished blocks are the sources for the carved end stone, netherrack and prismarine entries.
     */
    public static final DeferredBlock<Block> POLISHED_END_STONE = VLBlocks.BLOCKS.registerBlock(
            "polished_end_stone", Block::new,
            () -> BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE));
    /**
     * Stairs, slab and wall copy the polished block's state and properties, so they stay declared
     * after it. Entries register in the order they are added, and the base must be registered
     * before these suppliers call its get().
     */
    public static final DeferredBlock<StairBlock> POLISHED_END_STONE_STAIRS = VLBlocks.BLOCKS.registerBlock(
            "polished_end_stone_stairs",
            properties -> new StairBlock(POLISHED_END_STONE.get().defaultBlockState(), properties),
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_END_STONE.get()));
    public static final DeferredBlock<SlabBlock> POLISHED_END_STONE_SLAB = VLBlocks.BLOCKS.registerBlock(
            "polished_end_stone_slab", SlabBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_END_STONE.get()));
    /**
     * Walls are not full cubes, so without forceSolidOn their solid flag would come from their
     * shape. Vanilla walls force it on the same way.
     */
    public static final DeferredBlock<WallBlock> POLISHED_END_STONE_WALL = VLBlocks.BLOCKS.registerBlock(
            "polished_end_stone_wall", WallBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_END_STONE.get())
                    .forceSolidOn());

    /**
     * The three polished blocks are declared before STONE_ENTRIES, which passes them as sources.
     * Declared later, those fields would still be null when the table is built.
     */
    public static final DeferredBlock<Block> POLISHED_NETHERRACK = VLBlocks.BLOCKS.registerBlock(
            "polished_netherrack", Block::new,
            () -> BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK));
    public static final DeferredBlock<StairBlock> POLISHED_NETHERRACK_STAIRS = VLBlocks.BLOCKS.registerBlock(
            "polished_netherrack_stairs",
            properties -> new StairBlock(POLISHED_NETHERRACK.get().defaultBlockState(), properties),
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_NETHERRACK.get()));
    public static final DeferredBlock<SlabBlock> POLISHED_NETHERRACK_SLAB = VLBlocks.BLOCKS.registerBlock(
            "polished_netherrack_slab", SlabBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_NETHERRACK.get()));
    public static final DeferredBlock<WallBlock> POLISHED_NETHERRACK_WALL = VLBlocks.BLOCKS.registerBlock(
            "polished_netherrack_wall", WallBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_NETHERRACK.get())
                    .forceSolidOn());

    public static final DeferredBlock<Block> POLISHED_PRISMARINE = VLBlocks.BLOCKS.registerBlock(
            "polished_prismarine", Block::new,
            () -> BlockBehaviour.Properties.ofFullCopy(Blocks.PRISMARINE));
    public static final DeferredBlock<StairBlock> POLISHED_PRISMARINE_STAIRS = VLBlocks.BLOCKS.registerBlock(
            "polished_prismarine_stairs",
            properties -> new StairBlock(POLISHED_PRISMARINE.get().defaultBlockState(), properties),
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_PRISMARINE.get()));
    public static final DeferredBlock<SlabBlock> POLISHED_PRISMARINE_SLAB = VLBlocks.BLOCKS.registerBlock(
            "polished_prismarine_slab", SlabBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_PRISMARINE.get()));
    public static final DeferredBlock<WallBlock> POLISHED_PRISMARINE_WALL = VLBlocks.BLOCKS.registerBlock(
            "polished_prismarine_wall", WallBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(POLISHED_PRISMARINE.get())
                    .forceSolidOn());

    /**
     * One carvable stone block and the design carved into it.
     *
     * @param id           block id, e.g. {@code carved_stone}
     * @param displayName  e.g. "Carved Stone"
     * @param design       design name, e.g. {@code double_sided_bearded_axe}
     * @param source       the block it is carved from
     * @param carved       the carved block
     */
    public record StoneEntry(String id, String displayName, String design,
                             Supplier<? extends Block> source, DeferredBlock<Block> carved)
    {
    }

    /** The carvable stone table. Order is the creative-tab display order. */
    public static final List<StoneEntry> STONE_ENTRIES = List.of(
            stoneEntry("carved_stone", "Carved Stone", "double_sided_bearded_axe", () -> Blocks.STONE),
            stoneEntry("carved_smooth_stone", "Carved Smooth Stone", "round_viking_shield", () -> Blocks.SMOOTH_STONE),
            stoneEntry("carved_granite", "Carved Granite", "viking_sword", () -> Blocks.POLISHED_GRANITE),
            stoneEntry("carved_diorite", "Carved Diorite", "viking_spear_head", () -> Blocks.POLISHED_DIORITE),
            stoneEntry("carved_andesite", "Carved Andesite", "crossed_axes", () -> Blocks.POLISHED_ANDESITE),
            stoneEntry("carved_deepslate", "Carved Deepslate", "fenrir_wolf", () -> Blocks.POLISHED_DEEPSLATE),
            stoneEntry("carved_tuff", "Carved Tuff", "norse_boar", () -> Blocks.POLISHED_TUFF),
            stoneEntry("carved_calcite", "Carved Calcite", "nordic_stag", () -> Blocks.CALCITE),
            stoneEntry("carved_sandstone", "Carved Sandstone", "viking_longship", () -> Blocks.CUT_SANDSTONE),
            stoneEntry("carved_red_sandstone", "Carved Red Sandstone", "dragon_headed_ship_prow", () -> Blocks.CUT_RED_SANDSTONE),
            stoneEntry("carved_blackstone", "Carved Blackstone", "odin_raven", () -> Blocks.POLISHED_BLACKSTONE),
            stoneEntry("carved_basalt", "Carved Basalt", "intertwined_serpent", () -> Blocks.SMOOTH_BASALT),
            stoneEntry("carved_quartz", "Carved Quartz", "thors_hammer", () -> Blocks.SMOOTH_QUARTZ),
            stoneEntry("carved_end_stone", "Carved End Stone", "yggdrasil_world_tree", POLISHED_END_STONE),
            stoneEntry("carved_netherrack", "Carved Netherrack", "flame_wreathed_sword", POLISHED_NETHERRACK),
            stoneEntry("carved_prismarine", "Carved Prismarine", "jormungandr_sea_serpent", POLISHED_PRISMARINE)
    );

    /** The carving chisel, repairable with iron ingots. */
    public static final DeferredItem<Item> CARVING_CHISEL = VLItems.ITEMS.registerItem("carving_chisel",
            properties -> new CarvingChiselItem(properties.durability(CHISEL_DURABILITY).repairable(Items.IRON_INGOT)));

    /**
     * Registers the carved stone block under id exactly as given, so the id carries its own
     * carved_ prefix. Its properties are copied from source when the block is registered, so the
     * source must be registered by then: either a vanilla block or one of the polished blocks
     * above.
     */
    private static StoneEntry stoneEntry(String id, String displayName, String design,
                                         Supplier<? extends Block> source)
    {
        DeferredBlock<Block> carved = VLBlocks.BLOCKS.registerBlock(id, Block::new,
                () -> BlockBehaviour.Properties.ofFullCopy(source.get()));
        return new StoneEntry(id, displayName, design, source, carved);
    }

    /**
     * Registers carved planks named from the family, e.g. "rowan" gives carved_rowan_planks. The
     * flammable flag goes both into the block and into the entry. Properties are copied from the
     * source planks at registration time.
     */
    private static Entry entry(String family, String displayName,
                               Supplier<? extends Block> source, boolean flammable)
    {
        DeferredBlock<CarvedPlanksBlock> carved = VLBlocks.BLOCKS.registerBlock("carved_" + family + "_planks",
                properties -> new CarvedPlanksBlock(flammable, properties),
                () -> BlockBehaviour.Properties.ofFullCopy(source.get()));
        return new Entry(family, displayName, source, carved, flammable);
    }

    private VLCarving()
    {
    }

    /** A carving result and the material family it belongs to. */
    public record Carving(Block result, Material material)
    {
    }

    /**
     * Holds the immutable source-to-carved map, built on first use so the registered blocks
     * exist by then.
     */
    private static final class MappingHolder
    {
        /**
         * The JVM initializes a nested holder class on first access, once and thread-safely, so
         * the map is built only when carvingFor is first called. If createMapping throws, later
         * lookups fail with NoClassDefFoundError rather than retrying.
         */
        private static final Map<Block, Carving> SOURCE_TO_CARVED = createMapping();
    }

    /** The carving produced from a block, or null when it cannot be carved. */
    public static @Nullable Carving carvingFor(Block source)
    {
        // Unknown blocks give null. A null source throws NullPointerException, because the map is
        // immutable.
        return MappingHolder.SOURCE_TO_CARVED.get(source);
    }

    /** Just the carved result block, or null when the block cannot be carved. */
    public static @Nullable Block carvedFor(Block source)
    {
        Carving carving = carvingFor(source);
        return carving == null ? null : carving.result();
    }

    /** Registers the block items for the carved and polished blocks. */
    public static void init()
    {
        // Call exactly once, before item registration: a second call registers the same names
        // again, and the item register rejects them. Calling it also loads this class, which
        // registers all the carved and polished blocks.
        for (Entry entry : ENTRIES)
        {
            VLItems.ITEMS.registerSimpleBlockItem(entry.carved());
        }
        // The polished blocks and their stairs, slabs and walls are in neither table, so their
        // items are listed by hand. A new one also needs an entry in VLCreativeTabs.
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_END_STONE);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_END_STONE_STAIRS);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_END_STONE_SLAB);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_END_STONE_WALL);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_NETHERRACK);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_NETHERRACK_STAIRS);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_NETHERRACK_SLAB);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_NETHERRACK_WALL);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_PRISMARINE);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_PRISMARINE_STAIRS);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_PRISMARINE_SLAB);
        VLItems.ITEMS.registerSimpleBlockItem(POLISHED_PRISMARINE_WALL);
        for (StoneEntry entry : STONE_ENTRIES)
        {
            VLItems.ITEMS.registerSimpleBlockItem(entry.carved());
        }
    }
}
