/*
 * Checks the data generator's output under target/classes and, through a server started once for
 * the whole class, how some of that data behaves in a world. j parses one output file, given its
 * path without ".json". at walks slash paths through objects and arrays and joins the results with
 * spaces, so most checks compare one string. tag, file, all and named map ids, tags and registry
 * keys to output paths. named reads each valtatia id it finds, so a missing file fails through
 * UncheckedIOException. The tests cover language, models, loot, recipes, tags and data maps,
 * advancements and worldgen, plus one datagen run expected to fail.
 */
package com.valtatia.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.valtatia.GameTest;
import com.valtatia.registry.*;
import com.valtatia.worldgen.*;
import com.valtatia.worldgen.tree.BlueprintTreeConfiguration;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.*;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {
    static final Path OUT = Path.of("target/classes");
    static final String A = "assets/valtatia/", D = "data/valtatia/";
    static final MinecraftServer server = GameTest.newWorld().getServer();

    static JsonObject j(String path) {
        try {
            return JsonParser.parseString(Files.readString(OUT.resolve(path + ".json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Splitting with limit -1 keeps a trailing empty segment, so "variants/" reads the variant
     * keyed by "". Digit segments index arrays: "elements/0/from" gives "[0.0,0.0,5.5]".
     * Primitives come back as their string value, and objects and arrays as compact JSON.
     */
    static String at(JsonElement root, String... paths) {
        StringJoiner out = new StringJoiner(" ");
        for (String path : paths) {
            JsonElement e = root;
            for (String p : path.split("/", -1)) e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(p)) : e.getAsJsonObject().get(p);
            out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return out.toString();
    }

    static String id(Block b) {
        return BuiltInRegistries.BLOCK.getKey(b).toString();
    }

    static List<String> tag(String path) {
        List<String> out = new ArrayList<>();
        // Turns "valtatia:block/chiselable_planks" into
        // "data/valtatia/tags/block/chiselable_planks" and returns the tag's values in file order.
        j("data/" + path.replaceFirst(":", "/tags/")).getAsJsonArray("values").forEach(v -> out.add(v.getAsString()));
        return out;
    }

    static String file(ResourceKey<?> k) {
        Identifier r = k.registry(), id = k.identifier();
        // Registries in the minecraft namespace map to data/<ns>/<registry path>/<id path>. Others
        // gain a neoforge folder, so a biome modifier key maps to
        // data/valtatia/neoforge/biome_modifier/<id path>.
        return "data/" + id.getNamespace() + (r.getNamespace().equals("minecraft") ? "/" : "/neoforge/") + r.getPath() + "/" + id.getPath();
    }

    static List<JsonObject> all(String dir) throws IOException {
        try (var files = Files.list(OUT.resolve(D + dir))) {
            // Each listed file is turned back into a path relative to OUT with ".json" removed, so
            // it can go through j.
            return files.map(p -> j(OUT.relativize(p).toString().replace(".json", ""))).toList();
        }
    }

    static void named(String dir, JsonElement e) {
        // Recurses through nested arrays. A string id is followed only with the valtatia: prefix;
        // substring(9) drops those 9 characters. Ids of other namespaces and tags such as
        // "#minecraft:is_taiga" are skipped.
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> named(dir, x));
        else if (e.getAsString().startsWith("valtatia:")) j(D + dir + "/" + e.getAsString().substring(9));
    }

    /** language: every block and item, the special names, tooltips, no key twice. */
    @Test
    void language() throws IOException {
        String text = Files.readString(OUT.resolve(A + "lang/en_us.json"));
        JsonObject l = JsonParser.parseString(text).getAsJsonObject();
        VLBlocks.BLOCKS.getEntries().forEach(b -> assertTrue(l.has(b.get().getDescriptionId()), b.getId().toString()));
        VLItems.ITEMS.getEntries().forEach(i -> assertTrue(l.has(i.get().getDescriptionId()), i.getId().toString()));
        assertEquals("Viking Legacy Stripped Norway Spruce Log Scots Pine Boat with Chest Carved Dark Oak Planks Longbow",
                at(l, "itemGroup.valtatia", "block.valtatia.stripped_norway_spruce_log", "item.valtatia.scots_pine_chest_boat",
                        "block.valtatia.carved_dark_oak_planks", "item.valtatia.viking_longbow"));
        assertTrue(l.has("item.valtatia.viking_longbow.draw") && l.has("death.attack.valtatia.dual_seax.player"));
        // Counts keys in the raw text by their newline-plus-two-space indentation. Parsing keeps
        // one entry per key, so a key written twice makes the text count larger than the parsed
        // size.
        assertEquals(l.size(), text.split("\n  \"").length - 1);
    }

    /** block states, models and item definitions as computed. */
    @Test
    void models() {
        String bs = A + "blockstates/";
        // Every block needs a blockstate file and every item an item definition. j throws when one
        // is missing.
        VLBlocks.BLOCKS.getEntries().forEach(b -> j(bs + b.getId().getPath()));
        VLItems.ITEMS.getEntries().forEach(i -> j(A + "items/" + i.getId().getPath()));
        assertEquals("{\"model\":\"valtatia:block/norway_spruce_log_horizontal\",\"x\":90,\"y\":90}", at(j(bs + "norway_spruce_log"), "variants/axis=x"));
        JsonObject stairs = j(bs + "thatch_stairs").getAsJsonObject("variants");
        assertEquals("40 {\"model\":\"valtatia:block/thatch_stairs_outer\",\"x\":180,\"y\":270}", stairs.size() + " " + at(stairs, "facing=west,half=top,shape=outer_right"));
        String w = ".*?\"weight\":(\\d+)";
        // The regex deletes everything up to each weight and leaves the weight followed by a
        // space. The closing "}]" is whatever remains after the last weight, so alder's weights
        // are 5 4 3 and rowan's are 10 8 6 1 1.
        assertEquals("5 4 3 }]10 8 6 1 1 }]", at(j(bs + "alder_leaves"), "variants/").replaceAll(w, "$1 ") + at(j(bs + "rowan_leaves"), "variants/").replaceAll(w, "$1 "));
        JsonObject st = j(A + "models/block/lingonberry_bush_stage3");
        assertEquals("4 [0.0,0.0,5.5] [16.0,7.0,5.5] [0.0,9.0,16.0,16.0]", st.getAsJsonArray("elements").size() + " "
                + at(st, "elements/0/from", "elements/0/to", "elements/0/faces/north/uv"));
        // The first case matches the gui context. Its fallback picks the throwing model on true
        // and the in-hand model on false.
        assertEquals("gui valtatia:item/viking_spear_throwing valtatia:item/viking_spear_in_hand",
                at(j(A + "items/viking_spear"), "model/cases/0/when/0", "model/fallback/on_true/model", "model/fallback/on_false/model"));
        assertEquals("0.033333335 0.65 0.9", at(j(A + "items/viking_longbow"), "model/on_true/scale", "model/on_true/entries/0/threshold", "model/on_true/entries/1/threshold"));
        assertEquals("valtatia:item/round_shield_blocking", at(j(A + "items/round_shield"), "model/on_true/model"));
    }

    /** a loot table per block, their rules, seed and harvest tables, loot modifiers; in the world, grass broken by hand
     * drops barley and rye seeds, with shears none; tall grass only while whole. */
    @Test
    void loot() {
        for (var b : VLBlocks.BLOCKS.getEntries()) {
            // Each block's loot table id must have a file under loot_table.
            Identifier t = b.get().getLootTable().orElseThrow().identifier();
            j("data/" + t.getNamespace() + "/loot_table/" + t.getPath());
        }
        String lt = D + "loot_table/";
        // The slab entry sets count 2 only when the state has type double, and the door table
        // drops only from the lower half.
        assertEquals("{\"type\":\"double\"} 2.0", at(j(lt + "blocks/alder_slab"), "pools/0/entries/0/functions/0/conditions/0/properties", "pools/0/entries/0/functions/0/count"));
        assertEquals("{\"half\":\"lower\"}", at(j(lt + "blocks/alder_door"), "pools/0/conditions/0/properties"));
        assertEquals("valtatia:rowan_sapling", at(j(lt + "blocks/rowan_leaves"), "pools/0/entries/0/children/1/name"));
        assertEquals("{\"age\":\"7\"} valtatia:barley valtatia:barley_seeds", at(j(lt + "blocks/barley"),
                "pools/0/entries/0/children/0/conditions/0/properties", "pools/0/entries/0/children/0/name", "pools/1/entries/0/name"));
        assertEquals("valtatia:rye_seeds minecraft:block_interact", at(j(lt + "gameplay/wild_crop_seeds"), "pools/1/entries/0/name") + " "
                + at(j(lt + "gameplay/harvest_lingonberry_bush"), "type"));
        assertEquals(2, j("data/neoforge/loot_modifiers/global_loot_modifiers").getAsJsonArray("entries").size());
        assertEquals("minecraft:blocks/tall_grass valtatia:gameplay/wild_crop_seeds_from_tall_grass",
                at(j(D + "loot_modifiers/wild_crop_seeds_from_tall_grass"), "conditions/0/loot_table_id", "table"));
        ServerLevel level = server.overworld();
        ServerPlayer player = GameTest.player(level, 0.5, 64, 0.5);
        BlockPos pos = new BlockPos(10, 64, 10);
        StringJoiner dropped = new StringJoiner(" ");
        // Each way breaks the block 300 times so the chance-based seed drops show up. "short
        // shears" breaks with shears and the rest by hand. "tall" places the upper half above the
        // lower half, while "tall alone" leaves air there.
        for (String way : List.of("short", "short shears", "tall", "tall alone")) {
            player.setItemInHand(InteractionHand.MAIN_HAND, way.endsWith("shears") ? new ItemStack(Items.SHEARS) : ItemStack.EMPTY);
            for (int i = 0; i < 300; i++) {
                level.setBlock(pos, (way.startsWith("tall") ? Blocks.TALL_GRASS : Blocks.SHORT_GRASS).defaultBlockState(), 3);
                level.setBlock(pos.above(), way.equals("tall") ? Blocks.TALL_GRASS.defaultBlockState()
                        .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER) : Blocks.AIR.defaultBlockState(), 3);
                player.gameMode.destroyBlock(pos);
            }
            // The sorted set makes the output order fixed and removes duplicates. Discarding the
            // items keeps one way's drops out of the next way's count.
            Set<String> seeds = new TreeSet<>();
            for (var e : level.getAllEntities())
                if (e instanceof ItemEntity item) {
                    seeds.add(BuiltInRegistries.ITEM.getKey(item.getItem().getItem()).getPath());
                    e.discard();
                }
            dropped.add(seeds.toString());
        }
        // Grass broken by hand yields both seeds, as does whole tall grass. Shears and a lone
        // lower half yield none.
        assertEquals("[barley_seeds, rye_seeds] [] [barley_seeds, rye_seeds] []", dropped.toString());
    }

    /** wood, stone and food recipes under their ids. */
    @Test
    void recipes() {
        String r = D + "recipe/";
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            String n = r + f.name;
            assertEquals("[\"#valtatia:" + f.name + "_logs\"] 4", at(j(n + "_planks"), "ingredients", "result/count"));
            // Concatenates the "#" key of four recipes in the same order as the expected ids:
            // stripped log for stripped wood, log for wood, stripped log for the hanging sign and
            // planks for the boat.
            assertEquals(id(f.strippedLog.get()) + id(f.log.get()) + id(f.strippedLog.get()) + id(f.planks.get()), at(j(r + "stripped_" + f.name + "_wood"), "key/#")
                    + at(j(n + "_wood"), "key/#") + at(j(n + "_hanging_sign"), "key/#") + at(j(n + "_boat"), "key/#"));
            assertTrue(at(j(n + "_chest_boat"), "ingredients").contains("valtatia:" + f.name + "_boat"));
            j(n + "_door");
            j(n + "_fence_gate");
        }
        assertEquals("[\"##\",\"##\"] 4", at(j(r + "polished_end_stone"), "pattern", "result/count"));
        assertEquals("minecraft:stonecutting minecraft:netherrack", at(j(r + "polished_netherrack_from_netherrack_stonecutting"), "type", "ingredient"));
        assertEquals("minecraft:smelting 200 600", at(j(r + "roasted_turnip"), "type", "cookingtime") + " " + at(j(r + "roasted_turnip_from_campfire_cooking"), "cookingtime"));
        List.of("rye_bread", "thatch_from_rye", "viking_longbow").forEach(x -> j(r + x));
    }

    /** the mod's and vanilla tags; strippables and compostables; the bearded axe strips each log and wood by them. */
    @Test
    void tagsAndDataMaps() {
        assertEquals(VLCarving.ENTRIES.stream().map(e -> id(e.source().get())).toList(), tag("valtatia:block/chiselable_planks"));
        assertEquals(VLCarving.STONE_ENTRIES.stream().map(e -> id(e.source().get())).toList(), tag("valtatia:block/chiselable_stones"));
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            List<String> logs = List.of(id(f.log.get()), id(f.strippedLog.get()), id(f.wood.get()), id(f.strippedWood.get()));
            assertEquals(logs, tag("valtatia:block/" + f.name + "_logs"));
            assertEquals(logs, tag("valtatia:item/" + f.name + "_logs"));
            assertTrue(tag("minecraft:block/logs_that_burn").contains("#valtatia:" + f.name + "_logs"));
            assertTrue(tag("minecraft:item/planks").contains(id(f.planks.get())) && tag("minecraft:block/mineable/axe").contains(id(f.wallHangingSign.get())));
        }
        assertEquals(List.of("valtatia:viking_longbow"), tag("minecraft:item/bow_enchantable"));
        assertTrue(tag("minecraft:item/boats").contains("valtatia:alder_boat") && tag("minecraft:item/armor_enchantable").contains("valtatia:wool_boots"));
        JsonObject s = j("data/neoforge/data_maps/block/strippables").getAsJsonObject("values");
        // Eight entries means one log entry and one wood entry per family, each checked to strip
        // to its stripped form.
        assertEquals(8, s.size());
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES)
            assertEquals(id(f.strippedLog.get()) + " " + id(f.strippedWood.get()), at(s, id(f.log.get()) + "/stripped_block", id(f.wood.get()) + "/stripped_block"));
        assertEquals("0.3 0.3 0.65 0.85", at(j("data/neoforge/data_maps/item/compostables"), "values/valtatia:alder_leaves/chance",
                "values/valtatia:rye_seeds/chance", "values/valtatia:cabbage/chance", "values/valtatia:roasted_turnip/chance"));
        ServerLevel level = server.overworld();
        ServerPlayer player = GameTest.player(level, 0.5, 64, 0.5);
        ItemStack axe = new ItemStack(VLEquipment.BEARDED_AXE.get());
        BlockPos pos = new BlockPos(0, 64, 0);
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES)
            for (Block[] strip : new Block[][] {{f.log.get(), f.strippedLog.get()}, {f.wood.get(), f.strippedWood.get()}}) {
                // Each block is placed with axis X, and the stripped result must keep that axis.
                level.setBlock(pos, strip[0].defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), 3);
                assertEquals(InteractionResult.SUCCESS, GameTest.useOn(player, axe, pos, Direction.UP));
                assertEquals(strip[1].defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), level.getBlockState(pos));
            }
        // The last block placed is already stripped wood, so a further use passes. The damage
        // total of 8 is one point per successful strip.
        assertEquals(InteractionResult.PASS, GameTest.useOn(player, axe, pos, Direction.UP));
        assertEquals(8, axe.getDamageValue());
    }

    /** the 15 advancements, parents, frames and criteria. */
    @Test
    void advancements() throws IOException {
        String a = D + "advancement/";
        assertEquals(15, all("advancement").size());
        // Each space-separated group reads parent:child,child. For example,
        // "into_the_boreal_forest:into_the_wetwood" asserts that into_the_wetwood's parent is
        // valtatia:into_the_boreal_forest.
        for (String s : ("northern_foundations:arms_of_the_north,dressed_for_winter,new_harvest,mark_of_the_north,into_the_boreal_forest "
                + "into_the_boreal_forest:into_the_wetwood new_harvest:bread_of_the_north,fields_of_the_north bread_of_the_north:northern_table "
                + "arms_of_the_north:two_blades,shieldwall,overhead_strike,master_at_arms mark_of_the_north:sixteen_sigils").split(" "))
            for (String child : s.split(":")[1].split(","))
                assertEquals("valtatia:" + s.split(":")[0], at(j(a + child), "parent"), child);
        assertEquals("goal challenge", at(j(a + "into_the_wetwood"), "display/frame") + " " + at(j(a + "northern_table"), "display/frame"));
        JsonObject m = j(a + "master_at_arms");
        // master_at_arms must have 5 requirement groups, and its spear criterion uses the
        // valtatia:feat trigger with feat spear_kill.
        assertEquals("valtatia:feat spear_kill 5", at(m, "criteria/viking_spear/trigger", "criteria/viking_spear/conditions/feat") + " " + m.getAsJsonArray("requirements").size());
        JsonObject sigils = j(a + "sixteen_sigils").getAsJsonObject("criteria");
        assertEquals(16, sigils.size());
        // Each stone entry's criterion, looked up by its id, must mention the carved block's
        // registry id.
        VLCarving.STONE_ENTRIES.forEach(e -> assertTrue(at(sigils, e.id()).contains(e.carved().getId().toString()), e.id()));
        JsonObject table = j(a + "northern_table").getAsJsonObject("criteria");
        assertEquals("11 minecraft:consume_item", table.size() + " " + at(table, "lingonberry_preserves/trigger"));
    }

    /** damage type; every worldgen entry written, every key named exists; biomes; chains. */
    @Test
    void worldgen() throws Exception {
        assertEquals("valtatia.dual_seax 0.0", at(j(D + "damage_type/dual_seax"), "message_id", "exhaustion"));
        // Reads every public field of these classes statically. Any that holds a ResourceKey must
        // have a written file.
        for (Class<?> c : List.of(VLConfiguredFeatures.class, VLTreeFeatureKeys.class, VLTreePlacements.class, VLHabitatFeatures.class,
                VLVegetationFeatures.class, VLBiomeKeys.class, VLBiomeModifiers.class))
            for (var f : c.getFields())
                if (f.get(null) instanceof ResourceKey<?> k) j(file(k));
        String pf = "worldgen/placed_feature";
        // Cross-checks references: placed features name configured features, biomes name placed
        // features, and biome modifiers name both placed features and biomes.
        all(pf).forEach(o -> named("worldgen/configured_feature", o.get("feature")));
        all("worldgen/biome").forEach(o -> named(pf, o.get("features")));
        for (JsonObject o : all("neoforge/biome_modifier")) {
            named(pf, o.get("features"));
            named("worldgen/biome", o.get("biomes"));
        }
        assertEquals("0.25 0.8 true", at(j(file(VLBiomeKeys.BOREAL_PINE_FOREST)), "temperature", "downfall", "has_precipitation"));
        assertEquals("[boreal_spruce_trees,boreal_pine_trees,boreal_ancient_spruce,boreal_stumps,fallen_norway_spruce,fallen_scots_pine,"
                + "boreal_mossy_boulder,boreal_rocky_ground,moss_patches,wild_turnip]", at(j(file(VLBiomeKeys.BOREAL_PINE_FOREST)), "features/9").replaceAll("\"|valtatia:", ""));
        assertEquals("#minecraft:is_taiga [\"valtatia:patch_cloudberry\",\"valtatia:patch_lingonberry\"]", at(j(file(VLBiomeModifiers.ADD_BERRY_PATCHES_TAIGA)), "biomes", "features"));
        JsonObject fallen = j(file(VLTreePlacements.FALLEN_NORWAY_SPRUCE));
        StringJoiner chain = new StringJoiner(" ");
        // The greedy ".*:" strips each placement type's namespace, leaving the bare modifier names
        // in order.
        fallen.getAsJsonArray("placement").forEach(m -> chain.add(at(m, "type").replaceAll(".*:", "")));
        assertEquals("config_gated rarity_filter in_square heightmap habitat_filter block_predicate_filter biome", chain.toString());
        assertEquals("{\"gate\":\"fallen_logs\",\"type\":\"valtatia:config_gated\"} {\"habitat\":\"sheltered_conifer\",\"type\":\"valtatia:habitat_filter\"}",
                at(fallen, "placement/0", "placement/4"));
        assertEquals("2 12", at(j(file(VLTreePlacements.BOREAL_SPRUCE_TREES)), "placement/0/below_noise", "placement/0/above_noise"));
    }

    /** the world decodes the worldgen data with the mod's codecs. */
    @Test
    void worldDecodes() {
        // Only load errors whose text starts with "worldgen" count here, and there must be none.
        assertEquals(List.of(), server.loadErrors().stream().filter(e -> e.startsWith("worldgen")).toList());
        var configured = server.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE);
        // Equality with configurations built from the blueprint name shows the codec decoded the
        // written data into those values.
        assertEquals(new BlueprintTreeConfiguration("pine_worldgen"), configured.getOrThrow(VLConfiguredFeatures.TREES_BOREAL_PINE).value().config());
        assertEquals(new BlueprintTreeConfiguration("rowan_sapling"), configured.getOrThrow(VLTreeFeatureKeys.ROWAN).value().config());
        assertEquals("3 5", at(j(file(VLConfiguredFeatures.FALLEN_ALDER)), "config/log_length/min_inclusive", "config/log_length/max_inclusive"));
        var placed = server.registryAccess().lookupOrThrow(Registries.PLACED_FEATURE).getOrThrow(VLTreePlacements.FALLEN_ALDER).value().placement();
        // Indexes 0 and 4 must decode to the mod's own filter types, matching the config_gated and
        // habitat_filter positions in the written chain.
        assertInstanceOf(ConfigGatedFilter.class, placed.get(0));
        assertInstanceOf(HabitatFilter.class, placed.get(4));
    }

    /** a provider that throws (a loot table made twice) fails the run. */
    @Test
    void throwingProviderFailsRun(@TempDir Path dir) {
        var event = new GatherDataEvent.Client(dir);
        var blocks = new LootTableProvider.SubProviderEntry(VLBlockLootProvider::new, LootContextParamSets.BLOCK);
        // The same block sub-provider is listed twice, so every block loot table is generated
        // twice. The run must throw an IllegalStateException whose message names a
        // valtatia:blocks/ table.
        event.addProvider(new LootTableProvider(event.getGenerator().getPackOutput(), Set.of(), List.of(blocks, blocks), event.getLookupProvider()));
        var e = assertThrows(IllegalStateException.class, () -> event.getGenerator().run());
        assertTrue(e.getMessage().contains("valtatia:blocks/"), e.getMessage());
    }
}
