/*
 * Loads the mod through ModLoader and checks what registration, the creative tab, the game event
 * bus and the common config produce, then how the two overworld regions change vanilla biome
 * placement. Registry contents are compared by path within the valtatia namespace through ids. The
 * config checks overwrite config/valtatia-common.toml and put its original bytes back in a finally
 * block, so each edit lasts only for its own test. weightRule runs common setup by hand through
 * the mod bus and reads only the regions that setup appends.
 */
package com.valtatia;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.world.level.biome.Biomes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Pair;
import com.valtatia.registry.*;
import com.valtatia.worldgen.VLBiomeKeys;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import terrablender.api.*;

class LoadTest {
    static final Path CFG = Path.of("config/valtatia-common.toml");

    /**
     * Keeps registry order, so the list comparisons below check order as well as members.
     */
    static List<String> ids(Registry<?> r) {
        return r.listElements().map(e -> e.key().identifier()).filter(i -> i.getNamespace().equals("valtatia"))
                .map(Identifier::getPath).toList();
    }

    /** registries, creative tab, game-bus listeners and config file after loading. */
    @Test
    void loadsTheMod() throws Exception {
        var mod = ModLoader.load(Dist.CLIENT);
        // Block, item and entity type counts, then the id lists of block entity types, creative
        // tabs, features, trigger types and placement modifiers, joined into one string so a
        // single mismatch shows every value; each list prints as [a, b].
        assertEquals("140 163 9 [sign, hanging_sign][viking_legacy][authored_tree][feat][config_gated, habitat_filter]",
                ids(BLOCK).size() + " " + ids(ITEM).size() + " " + ids(ENTITY_TYPE).size() + " " + ids(BLOCK_ENTITY_TYPE)
                + ids(CREATIVE_MODE_TAB) + ids(FEATURE) + ids(TRIGGER_TYPES) + ids(PLACEMENT_MODIFIER_TYPE));
        // A block has an item exactly when its path lacks wall_; the sign type accepts its default
        // state only for paths ending in _sign without hanging, the hanging type only for paths
        // ending in hanging_sign, so wall_hanging_sign counts as hanging.
        BLOCK.listElements().filter(e -> e.key().identifier().getNamespace().equals("valtatia")).forEach(e -> {
            String n = e.key().identifier().getPath();
            var s = e.value().defaultBlockState();
            assertEquals(!n.contains("wall_"), e.value().asItem() != Items.AIR, n);
            assertEquals(n.endsWith("_sign") && !n.contains("hanging"), VLBlockEntities.SIGN.get().isValid(s), n);
            assertEquals(n.endsWith("hanging_sign"), VLBlockEntities.HANGING_SIGN.get().isValid(s), n);
        });

        CreativeModeTab tab = VLCreativeTabs.VIKING_LEGACY_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false,
                MinecraftServer.start().registryAccess()));
        List<String> shown = tab.getDisplayItems().stream().map(i -> ITEM.getKey(i.getItem()).getPath()).toList();
        List<String> families = new ArrayList<>();
        // Each family adds 17 ids in tab order, so the first 68 tab entries match only with four
        // families; the two tools follow at 68 and 69.
        for (var f : VLBlocks.WOOD_FAMILIES) {
            for (String k : "%s_log stripped_%s_log %s_wood stripped_%s_wood %s_planks %s_stairs %s_slab %s_fence %s_fence_gate %s_door %s_trapdoor %s_pressure_plate %s_button %s_sign %s_hanging_sign %s_sapling %s_leaves".split(" ")) {
                families.add(k.formatted(f.name));
            }
        }
        assertEquals(families, shown.subList(0, 68));
        assertEquals("[tough_handle, carving_chisel]", "" + shown.subList(68, 70));
        // A set comparison: every mod item is in the tab and nothing else is, though duplicates
        // would pass.
        assertEquals(Set.copyOf(ids(ITEM)), Set.copyOf(shown));

        // Listeners are counted through the bus's private listeners map, keeping keys whose class
        // names start with com.valtatia.ValtaTia$$; six are expected.
        Field f = NeoForge.EVENT_BUS.getClass().getDeclaredField("listeners");
        f.setAccessible(true);
        assertEquals(6, ((Map<?, ?>) f.get(NeoForge.EVENT_BUS)).keySet().stream()
                .filter(k -> k.getClass().getName().startsWith("com.valtatia.ValtaTia$$")).count());

        byte[] old = Files.readAllBytes(CFG);
        try {
            // With the file gone, loading writes it fresh from the defaults, which the text checks
            // then read.
            Files.delete(CFG);
            mod.getConfigs().forEach(c -> c.load(CFG.getParent()));
            String text = Files.readString(CFG);
            for (String s : List.of("borealPineForestWeight = 3", "migrateLegacyBiomeWeight = true",
                    "wildBerryPatches = true", "fallenLogs = true", "mossyBoulders = true", "#0 disables both biomes")) {
                assertTrue(text.contains(s), s);
            }
            // The values are read back with no load call after this write.
            Files.writeString(CFG, text.replace("Weight = 3", "Weight = 7").replace("fallenLogs = true", "fallenLogs = false"));
            assertEquals(7, VLConfig.BIOME_WEIGHT.getAsInt());
            assertFalse(VLConfig.FALLEN_LOGS.getAsBoolean());
        } finally {
            Files.write(CFG, old);
        }
    }

    /** both regions at weight 3 swap the listed vanilla biomes; surface rules added once. */
    @Test
    void biomeRegions() {
        ModLoader.load(Dist.CLIENT);
        List<Region> regions = Regions.get(RegionType.OVERWORLD).subList(0, 2);
        assertEquals("[valtatia:boreal_overworld 3, valtatia:wetwood_overworld 3]",
                regions.stream().map(r -> r.getName() + " " + r.getWeight()).toList().toString());
        // Same name at weight 1, adding the vanilla overworld biomes unchanged, as the baseline
        // list of climate points.
        Region plain = new Region(regions.get(0).getName(), RegionType.OVERWORLD, 1) {
            @Override
            public void addBiomes(Registry<Biome> r, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> m) {
                addModifiedVanillaOverworldBiomes(m, b -> { });
            }
        };
        var swapped = List.of(List.of(TAIGA, OLD_GROWTH_PINE_TAIGA, OLD_GROWTH_SPRUCE_TAIGA,
                WINDSWEPT_FOREST), List.of(SWAMP, DARK_FOREST, BIRCH_FOREST, OLD_GROWTH_BIRCH_FOREST, FOREST));
        var into = List.of(VLBiomeKeys.BOREAL_PINE_FOREST, VLBiomeKeys.NORTHERN_WETWOOD);
        // For k 0, points whose biome is one of the three taigas or windswept forest expect
        // BOREAL_PINE_FOREST at the same climate point; for k 1 the swamp and forest list expects
        // NORTHERN_WETWOOD; all other points must equal the baseline in order.
        for (int k = 0; k < 2; k++) {
            var expected = new ArrayList<List<Object>>();
            for (List<Object> p : points(plain)) {
                expected.add(List.of(p.get(0), swapped.get(k).contains(p.get(1)) ? into.get(k) : p.get(1)));
            }
            assertEquals(expected, points(regions.get(k)));
        }
        var rules = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD);
        assertEquals(Set.of("valtatia"), rules.keySet());
        assertEquals(1, rules.get("valtatia").size());
    }

    static List<List<Object>> points(Region region) {
        List<List<Object>> out = new ArrayList<>();
        // The registry argument is null; each point becomes a two-item list so lists compare by
        // value.
        region.addBiomes(null, p -> out.add(List.of(p.getFirst(), p.getSecond())));
        return out;
    }

    /** stored 2 reads as 3 with migration on, 2 with it off; 0 registers no region. */
    @Test
    void weightRule() throws Exception {
        assertEquals(List.of(3, 3), setupWeights(2, true));
        assertEquals(List.of(2, 2), setupWeights(2, false));
        assertEquals(List.of(), setupWeights(0, true));
    }

    static List<Integer> setupWeights(int w, boolean m) throws Exception {
        ModLoader.load(Dist.CLIENT);
        byte[] old = Files.readAllBytes(CFG);
        try {
            Files.writeString(CFG, "[worldgen]\nborealPineForestWeight = " + w + "\nmigrateLegacyBiomeWeight = " + m);
            // Regions from earlier loads are already listed, so only those appended after this
            // count are returned.
            int before = Regions.get(RegionType.OVERWORLD).size();
            // The mod bus comes from ModLoader's private static modBus field; posting
            // FMLCommonSetupEvent and then running its enqueued work runs the setup whose regions
            // are read.
            Field bus = ModLoader.class.getDeclaredField("modBus");
            bus.setAccessible(true);
            ((IEventBus) bus.get(null)).post(new FMLCommonSetupEvent()).runEnqueuedWork();
            List<Region> all = Regions.get(RegionType.OVERWORLD);
            return all.subList(before, all.size()).stream().map(Region::getWeight).toList();
        } finally {
            Files.write(CFG, old);
        }
    }
}
