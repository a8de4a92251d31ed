/*
 * Drives a fresh server world, with one survival player at 0.5, 64, 0.5, through carving, sapling
 * growth, placement filters, foods, signs, boats, armour and feats. Positions built with at add 63
 * to y, so y 0 is the ground layer and 1 the block above it. floor, plant and around work on 25 by
 * 25 squares centred on an x offset, and around snapshots a box from two blocks below ground.
 * Placement filters are taken from placed features in the world's registry and run against blocks
 * the test sets.
 */
package com.valtatia;

import static com.valtatia.GameTest.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valtatia.advancement.VLCriteria;
import com.valtatia.registry.*;
import com.valtatia.worldgen.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class WorldJobsTest {
    /**
     * JUnit makes a new instance per test method, so each method gets its own world and player.
     */
    private final ServerLevel level = newWorld();
    private final ServerPlayer player = player(level, 0.5, 64, 0.5);

    /** the chisel carves oak planks and polished granite, wears by one a use and grants mark_of_the_north. */
    @Test
    void chiselCarves() {
        ItemStack chisel = new ItemStack(VLCarving.CARVING_CHISEL.get());
        put(0, 0, 0, Blocks.OAK_PLANKS);
        put(1, 0, 0, Blocks.POLISHED_GRANITE);
        assertEquals(SUCCESS, useOn(player, chisel, at(0, 0, 0), UP));
        useOn(player, chisel, at(1, 0, 0), UP);
        assertSame(block("carved_oak_planks"), level.getBlockState(at(0, 0, 0)).getBlock());
        assertSame(block("carved_granite"), level.getBlockState(at(1, 0, 0)).getBlock());
        assertEquals(2, chisel.getDamageValue());
        assertTrue(granted(player, "mark_of_the_north", "carved"));
    }

    /** the chisel passes on dirt, changes nothing on a client level, and a used-up chisel breaks. */
    @Test
    void chiselRules() {
        ItemStack chisel = new ItemStack(VLCarving.CARVING_CHISEL.get());
        put(0, 0, 0, Blocks.DIRT);
        assertEquals(PASS, useOn(player, chisel, at(0, 0, 0), UP));
        assertSame(Blocks.DIRT, level.getBlockState(at(0, 0, 0)).getBlock());
        // A client-side level and a context with no player: the use must still report SUCCESS
        // while the planks and the chisel's damage stay as they were.
        Level client = new Level(true) {};
        client.setBlock(at(0, 0, 0), Blocks.OAK_PLANKS.defaultBlockState(), 3);
        var hit = new BlockHitResult(new Vec3(0.5, 64, 0.5), UP, at(0, 0, 0), false);
        assertEquals(SUCCESS, chisel.useOn(new UseOnContext(client, null, MAIN_HAND, chisel, hit)));
        assertSame(Blocks.OAK_PLANKS, client.getBlockState(at(0, 0, 0)).getBlock());
        assertEquals(0, chisel.getDamageValue());
        put(1, 0, 0, Blocks.OAK_PLANKS);
        // One below CHISEL_DURABILITY leaves a single use, after which the stack is empty.
        chisel.setDamageValue(VLCarving.CHISEL_DURABILITY - 1);
        useOn(player, chisel, at(1, 0, 0), UP);
        assertTrue(chisel.isEmpty());
    }

    /** carved oak planks burn like planks (20, spread 5), carved crimson and warped planks not at all. */
    @Test
    void carvedPlanksBurn() {
        for (String wood : List.of("oak", "crimson", "warped")) {
            Block b = block("carved_" + wood + "_planks");
            int burns = wood.equals("oak") ? 1 : 0;
            assertEquals(20 * burns, b.getFlammability(b.defaultBlockState(), level, at(0, 0, 0), UP));
            assertEquals(5 * burns, b.getFireSpreadSpeed(b.defaultBlockState(), level, at(0, 0, 0), UP));
        }
    }

    /** a Norway spruce sapling planted on dirt grows into an authored tree as level ticks pass. */
    @Test
    void saplingGrowsIntoTree() {
        SaplingBlock sapling = plant(0, 1);
        // Ticks until the sapling spot no longer holds the sapling; the cap of a million ends the
        // loop if it never grows, and assertTree then fails.
        for (int i = 0; i < 1_000_000 && level.getBlockState(at(0, 1, 0)).is(sapling); i++) {
            level.tick();
        }
        assertTree(1);
    }

    /** four saplings in a square grow the ancient spruce by bone meal; a covered sapling stays, the world unchanged. */
    @Test
    void ancientSpruceAndCoveredSapling() {
        SaplingBlock sapling = plant(0, 4);
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 64);
        // Each use must succeed and take one item, so after use i the stack holds 63 - i; the loop
        // ends once the saplings are gone.
        for (int i = 0; i < 64 && level.getBlockState(at(0, 1, 0)).is(sapling); i++) {
            assertEquals(SUCCESS, useOn(player, boneMeal, at(0, 1, 0), UP));
            assertEquals(63 - i, boneMeal.getCount());
        }
        assertTree(4);
        plant(40, 1);
        // Stone directly above the sapling at 40, 1, 0.
        put(40, 2, 0, Blocks.STONE);
        Map<BlockPos, BlockState> before = null;
        // The snapshot is taken after the first call, so whatever that call does is baseline; the
        // other 19 must leave the box unchanged, with the sapling ending at stage 1.
        for (int i = 0; i < 20; i++) {
            sapling.performBonemeal(level, level.getRandom(), at(40, 1, 0), level.getBlockState(at(40, 1, 0)));
            before = before == null ? around(40) : before;
        }
        assertEquals(before, around(40));
        assertEquals(1, level.getBlockState(at(40, 1, 0)).getValue(SaplingBlock.STAGE));
    }

    /** habitat_filter, decoded from the written placed features, keeps or drops positions by the ground built here. */
    @Test
    void habitatFilter() {
        // Every step keeps all earlier changes, so each expectation depends on the ground built so
        // far; keeps always judges the origin at(0, 1, 0).
        floor(Blocks.GRASS_BLOCK, 0);
        assertFalse(keeps("wild_cabbage"));
        put(3, 1, 0, Blocks.WATER);
        assertTrue(keeps("wild_cabbage"));
        assertFalse(keeps("wetwood_dry_hummock"));
        put(3, 1, 0, Blocks.AIR);
        put(3, 0, 0, Blocks.GRAVEL);
        assertFalse(keeps("wetwood_dry_hummock"));
        put(-3, 0, 0, Blocks.GRAVEL);
        assertTrue(keeps("wetwood_dry_hummock"));
        put(3, 0, 0, Blocks.MUD);
        put(-3, 0, 0, Blocks.MUD);
        assertFalse(keeps("wetwood_bank_ferns"));
        put(0, 0, 0, Blocks.AIR);
        assertTrue(keeps("wetwood_bank_ferns"));
        assertFalse(keeps("boreal_rocky_ground"));
        put(0, 1, 0, Blocks.STONE);
        assertTrue(keeps("boreal_rocky_ground"));
        // Only the column at x 12 becomes forest, with the stone at 0, 1, 0 still there.
        level.setBiome(at(12, 1, 0), Biomes.FOREST);
        assertFalse(keeps("wild_turnip"));
        put(0, 1, 0, Blocks.AIR);
        assertTrue(keeps("wild_turnip"));
    }

    /** the berry patch chain places bushes on grass in the boreal pine forest (its biome modifier), none in the
     * wetwood (no taiga) and none while config_gated is off. */
    @Test
    void configGatedFilter() throws Exception {
        Path file = Path.of("config/valtatia-common.toml");
        String saved = Files.readString(file);
        floor(Blocks.GRASS_BLOCK, 0);
        try {
            assertTrue(patches(VLBiomeKeys.BOREAL_PINE_FOREST) > 0);
            assertEquals(0, patches(VLBiomeKeys.NORTHERN_WETWOOD));
            // Edited on disk and read back with no reload step; afterwards the boreal biome gets
            // no bushes while boreal_mossy_boulder still keeps the origin.
            Files.writeString(file, saved.replace("wildBerryPatches = true", "wildBerryPatches = false"));
            assertEquals(0, patches(VLBiomeKeys.BOREAL_PINE_FOREST));
            assertTrue(keeps("boreal_mossy_boulder"));
        } finally {
            Files.writeString(file, saved);
        }
    }

    /** turnip stew gives 6 food and leaves a bowl, preserves 7 and a glass bottle, berries 2 and nothing. */
    @Test
    void foods() {
        var foods = List.of(VLCropsAndFood.TURNIP_STEW, VLCropsAndFood.CLOUDBERRY_PRESERVES, VLCropsAndFood.CLOUDBERRIES);
        int[] nutrition = {6, 7, 2};
        Item[] left = {Items.BOWL, Items.GLASS_BOTTLE, Items.AIR};
        for (int i = 0; i < 3; i++) {
            // Hunger starts at 0 each round, so the level after 40 ticks of use equals the food's
            // nutrition.
            player.getFoodData().setFoodLevel(0);
            player.setItemInHand(MAIN_HAND, new ItemStack(foods.get(i).get()));
            useFor(level, player, 40);
            assertEquals(nutrition[i], player.getFoodData().getFoodLevel());
            assertSame(left[i], player.getMainHandItem().getItem());
        }
    }

    /** family signs hold valtatia:sign and valtatia:hanging_sign block entities; a boat item places its boat. */
    @Test
    void signsAndBoats() {
        put(0, 0, 0, Blocks.STONE);
        put(0, 7, 0, Blocks.STONE);
        player.setXRot(90);
        player.setItemInHand(MAIN_HAND, new ItemStack(VLItems.NORWAY_SPRUCE_BOAT.get()));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        // The first boat entity in the level; orElseThrow fails the test if none spawned.
        Boat boat = (Boat) level.getAllEntities().stream().filter(e -> e instanceof Boat).findFirst().orElseThrow();
        assertSame(VLEntityTypes.BOATS.get("norway_spruce_boat").get(), boat.getType());
        assertSame(VLItems.NORWAY_SPRUCE_BOAT.get(), boat.getDropItem());
        useOn(player, new ItemStack(VLBlocks.NORWAY_SPRUCE.signItem.get()), at(0, 0, 0), UP);
        useOn(player, new ItemStack(VLBlocks.NORWAY_SPRUCE.hangingSignItem.get()), at(0, 7, 0), DOWN);
        var types = BuiltInRegistries.BLOCK_ENTITY_TYPE;
        // The sign stands on top of the ground stone at y 1; the hanging sign hangs below the
        // stone at y 7, at y 6.
        assertEquals("valtatia:sign", types.getKey(level.getBlockEntity(at(0, 1, 0)).getType()).toString());
        assertEquals("valtatia:hanging_sign", types.getKey(level.getBlockEntity(at(0, 6, 0)).getType()).toString());
    }

    /** wool hat, tunic, trousers and boots add armour 1, 3, 2 and 1 in their slots and are repaired with wool. */
    @Test
    void woolArmour() {
        var pieces = List.of(VLEquipment.WOOL_HAT, VLEquipment.WOOL_TUNIC, VLEquipment.WOOL_TROUSERS, VLEquipment.WOOL_BOOTS);
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        // Earlier pieces stay equipped, so the totals run 1, 1 + 3, 4 + 2, 6 + 1.
        int[] total = {1, 4, 6, 7};
        for (int i = 0; i < 4; i++) {
            ItemStack piece = new ItemStack(pieces.get(i).get());
            player.setItemSlot(slots[i], piece);
            assertEquals(total[i], player.getAttributeValue(Attributes.ARMOR));
            assertTrue(piece.isValidRepairItem(new ItemStack(Items.WHITE_WOOL)));
            assertFalse(piece.isValidRepairItem(new ItemStack(Items.LEATHER)));
        }
    }

    /** Feats: VLCriteria.award grants the matching criterion on a server player only; null and other players get nothing. */
    @Test
    void featsOnlyOnServerPlayers() {
        VLCriteria.award(null, "harvest_rye");
        // Neither call may throw or grant anything.
        VLCriteria.award(new Player(level) {}, "harvest_rye");
        assertFalse(granted(player, "fields_of_the_north", "rye"));
        VLCriteria.award(player, "harvest_rye");
        assertTrue(granted(player, "fields_of_the_north", "rye"));
        assertFalse(granted(player, "fields_of_the_north", "barley"));
    }

    /**
     * Lays a two-layer dirt floor at x, then uses saplings at x + i / 2, z i % 2: one sapling
     * lands at x, 0; four fill the square x to x + 1, z 0 to 1.
     */
    private SaplingBlock plant(int x, int saplings) {
        floor(Blocks.DIRT, x);
        SaplingBlock sapling = VLBlocks.NORWAY_SPRUCE.sapling.get();
        for (int i = 0; i < saplings; i++) {
            useOn(player, new ItemStack(sapling), at(x + i / 2, 0, i % 2), UP);
        }
        return sapling;
    }

    /**
     * Assumes plant at x 0: each trunk must be an upright log one block above its sapling spot.
     */
    private void assertTree(int trunks) {
        for (int i = 0; i < trunks; i++) {
            BlockState log = level.getBlockState(at(i / 2, 2, i % 2));
            assertSame(VLBlocks.NORWAY_SPRUCE.log.get(), log.getBlock());
            assertEquals(Direction.Axis.Y, log.getValue(RotatedPillarBlock.AXIS));
        }
        int wood = 0;
        for (BlockPos pos : around(0).keySet()) {
            BlockState state = level.getBlockState(pos);
            wood += state.is(VLBlocks.NORWAY_SPRUCE.wood.get()) ? 1 : 0;
            // A leaf's DISTANCE must be one more than its nearest neighbour, a log counting 0 and
            // any other block 7, capped at 7: beside a log it reads 1, beside a leaf at 3 it reads
            // 4; no leaf may be persistent.
            if (state.is(BlockTags.LEAVES)) {
                int nearest = 7;
                for (Direction d : Direction.values()) {
                    BlockState n = level.getBlockState(pos.relative(d));
                    nearest = Math.min(nearest, n.is(BlockTags.LOGS) ? 0 : n.is(BlockTags.LEAVES) ? n.getValue(LeavesBlock.DISTANCE) : 7);
                }
                assertEquals(Math.min(7, nearest + 1), state.getValue(LeavesBlock.DISTANCE), pos::toString);
                assertFalse(state.getValue(LeavesBlock.PERSISTENT));
            }
        }
        assertTrue(wood > 0);
    }

    private Map<BlockPos, BlockState> around(int x) {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        // i maps to x offset i % 25 - 12, z offset i / 25 % 25 - 12 and y i / 625 - 2, so the box
        // spans world heights 61 to 110, 31250 blocks.
        for (int i = 0; i < 25 * 25 * 50; i++) {
            BlockPos pos = at(x + i % 25 - 12, i / 625 - 2, i / 25 % 25 - 12);
            blocks.put(pos, level.getBlockState(pos));
        }
        return blocks;
    }

    private boolean keeps(String feature) {
        PlacedFeature placed = level.registryAccess().getOrThrow(ResourceKey.create(Registries.PLACED_FEATURE,
                Identifier.fromNamespaceAndPath("valtatia", feature))).value();
        // Only the first habitat or config-gated modifier runs; a placed feature with neither
        // fails in orElseThrow.
        PlacementModifier filter = placed.placement().stream()
                .filter(m -> m instanceof HabitatFilter || m instanceof ConfigGatedFilter).findFirst().orElseThrow();
        // Seed 1 makes the result repeatable; true when at least one position comes out.
        return filter.getPositions(new PlacementContext(level, Optional.of(placed)), RandomSource.create(1), at(0, 1, 0))
                .count() > 0;
    }

    private int patches(ResourceKey<Biome> biome) {
        PlacedFeature patch = level.registryAccess().getOrThrow(VLVegetationFeatures.PATCH_CLOUDBERRY).value();
        RandomSource random = RandomSource.create(1);
        // Sets the biome over the 25 by 25 ground layer, then places the patch 300 times from -8,
        // 1, -8 with one shared random.
        for (int i = 0; i < 625; i++) {
            level.setBiome(at(i % 25 - 12, 0, i / 25 - 12), biome);
        }
        for (int i = 0; i < 300; i++) {
            patch.place(level, random, at(-8, 1, -8));
        }
        int bushes = 0;
        for (BlockPos pos : around(0).keySet()) {
            // Bushes are removed as counted, so the next call starts from bare ground; && skips
            // removeBlock for other blocks.
            bushes += level.getBlockState(pos).is(VLCropsAndFood.CLOUDBERRY_BUSH.get()) && level.removeBlock(pos, false) ? 1 : 0;
        }
        return bushes;
    }

    private static Block block(String path) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("valtatia", path));
    }

    private static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, 63 + y, z);
    }

    private void put(int x, int y, int z, Block block) {
        level.setBlock(at(x, y, z), block.defaultBlockState(), 3);
    }

    private void floor(Block block, int x) {
        for (int i = 0; i < 25 * 25 * 2; i++) {
            // (-i) / 625 truncates toward zero: i 0 to 624 give y 0 and 625 to 1249 give y -1,
            // world heights 63 and 62.
            put(x + i % 25 - 12, -i / 625, i / 25 % 25 - 12, block);
        }
    }
}
