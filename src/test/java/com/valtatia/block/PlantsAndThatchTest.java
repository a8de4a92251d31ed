/*
 * Places blocks and items by having a survival player use them on a ground block the helper sets
 * first, then checks thatch facing, slab types and turning, crop growth with its harvest feats,
 * and berry bushes. Each test method gets a fresh world with the player at 0.5, 64, 0.5. Growth
 * comes from level ticks under a high cap or from bone meal through useOn, and feats are read with
 * granted on fields_of_the_north. Dropped berries are counted by scanning item entities and
 * discarding them, so each count sees only new drops.
 */
package com.valtatia.block;

import static com.valtatia.GameTest.*;
import static com.valtatia.registry.VLCropsAndFood.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valtatia.registry.VLDecorBlocks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PlantsAndThatchTest {
    private final ServerLevel level = newWorld();
    private final ServerPlayer player = player(level, 0.5, 64, 0.5);

    /** thatch, thatch slab and thatch stairs placed by a player face the way the player looks. */
    @Test
    void thatchFacesThePlayer() {
        // Yaw 0, 90, 180 and 270 look south, west, north and east; each of the 12 placements gets
        // its own stone two blocks further along x, from x 2.
        Direction[] looking = {SOUTH, WEST, NORTH, EAST};
        int x = 0;
        for (int i = 0; i < 4; i++) {
            player.setYRot(90 * i);
            for (var thatch : List.of(VLDecorBlocks.THATCH, VLDecorBlocks.THATCH_SLAB, VLDecorBlocks.THATCH_STAIRS)) {
                place(thatch.get(), new BlockPos(x += 2, 63, 0), Blocks.STONE, UP);
                assertEquals(looking[i], facing(new BlockPos(x, 64, 0)));
            }
        }
    }

    /** thatch slabs stay bottom, top or double as slabs place them; thatch turns with rotate and mirror. */
    @Test
    void thatchSlabTypesAndTurning() {
        BlockPos slab = new BlockPos(0, 64, 0);
        player.setYRot(270);
        // The first slab lands on the stone's top at y 64 as bottom; the second, used on the
        // underside of the stone at y 70, lands at y 69 as top.
        place(VLDecorBlocks.THATCH_SLAB.get(), slab.below(), Blocks.STONE, UP);
        place(VLDecorBlocks.THATCH_SLAB.get(), new BlockPos(0, 70, 0), Blocks.STONE, DOWN);
        assertEquals(SlabType.TOP, level.getBlockState(new BlockPos(0, 69, 0)).getValue(SlabBlock.TYPE));
        assertEquals(SlabType.BOTTOM, level.getBlockState(slab).getValue(SlabBlock.TYPE));
        player.setYRot(0);
        // Adding a slab to the bottom one while looking south merges them into a double slab that
        // now faces south, though the first faced east.
        useOn(player, new ItemStack(VLDecorBlocks.THATCH_SLAB.get()), slab, UP);
        assertEquals(SlabType.DOUBLE, level.getBlockState(slab).getValue(SlabBlock.TYPE));
        assertEquals(SOUTH, facing(slab));
        for (var state : List.of(VLDecorBlocks.THATCH.get().defaultBlockState(), level.getBlockState(slab))) {
            // From east, a clockwise quarter turn gives south, FRONT_BACK gives west and
            // LEFT_RIGHT keeps east, for thatch and the double slab alike.
            var east = state.setValue(BlockStateProperties.HORIZONTAL_FACING, EAST);
            assertEquals(SOUTH, east.rotate(Rotation.CLOCKWISE_90).getValue(BlockStateProperties.HORIZONTAL_FACING));
            assertEquals(WEST, east.mirror(Mirror.FRONT_BACK).getValue(BlockStateProperties.HORIZONTAL_FACING));
            assertEquals(EAST, east.mirror(Mirror.LEFT_RIGHT).getValue(BlockStateProperties.HORIZONTAL_FACING));
        }
    }

    /** seeds plant each crop on farmland; level ticks ripen barley on moist farmland, bone meal the others by 2 to 5 ages a use;
     * breaking it ripe is its harvest feat. */
    @Test
    void cropsGrowAndTheirHarvestIsAFeat() {
        var seeds = List.of(BARLEY_SEEDS, RYE_SEEDS, TURNIP_SEEDS, CABBAGE_SEEDS);
        String[] crops = {"barley", "rye", "turnips", "cabbages"};
        for (int i = 0; i < 4; i++) {
            // Crops stand two blocks apart along x at y 64, each on its own farmland.
            BlockPos crop = new BlockPos(2 * i, 64, 0);
            place(seeds.get(i).get(), crop.below(), Blocks.FARMLAND, UP);
            CropBlock block = (CropBlock) level.getBlockState(crop).getBlock();
            assertEquals(0, block.getAge(level.getBlockState(crop)));
            assertSame(seeds.get(i).get(), level.getBlockState(crop).getCloneItemStack(level, crop, false).getItem());
            // Barley alone ripens by level ticks on farmland at moisture 7, capped at two million
            // ticks.
            if (i == 0) {
                level.setBlock(crop.below(), Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 7), 3);
                for (int tick = 0; tick < 2_000_000 && !block.isMaxAge(level.getBlockState(crop)); tick++) {
                    level.tick();
                }
            }
            ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 9);
            while (!block.isMaxAge(level.getBlockState(crop))) {
                int age = block.getAge(level.getBlockState(crop));
                assertEquals(InteractionResult.SUCCESS, useOn(player, boneMeal, crop, UP));
                int grown = block.getAge(level.getBlockState(crop)) - age;
                // A use must add 2 to 5 ages, fewer only when it reaches max age.
                assertTrue(grown <= 5 && (grown >= 2 || block.isMaxAge(level.getBlockState(crop))), "grown " + grown);
            }
            assertEquals(InteractionResult.PASS, useOn(player, boneMeal, crop, UP));
            // A use on a ripe crop passes without using the item, so barley keeps all 9; the
            // others need 2 to 4 uses, leaving 5 to 7.
            assertTrue(i == 0 ? boneMeal.getCount() == 9 : boneMeal.getCount() >= 5 && boneMeal.getCount() <= 7);
            assertFalse(granted(player, "fields_of_the_north", crops[i]));
            // The feat comes only with breaking the ripe crop; after all four, the whole
            // advancement is done.
            player.gameMode.destroyBlock(crop);
            assertTrue(granted(player, "fields_of_the_north", crops[i]), crops[i]);
        }
        var fields = player.getServer().getAdvancements().get(Identifier.parse("valtatia:fields_of_the_north"));
        assertTrue(player.getAdvancements().getOrStartProgress(fields).isDone());
    }

    /** breaking a crop at age 3 is no harvest; seeds do not plant on dirt. */
    @Test
    void unripeCropIsNoHarvest() {
        BlockPos crop = new BlockPos(0, 64, 0);
        level.setBlock(crop.below(), Blocks.FARMLAND.defaultBlockState(), 3);
        level.setBlock(crop, BARLEY.get().getStateForAge(3), 3);
        player.gameMode.destroyBlock(crop);
        assertTrue(level.getBlockState(crop).isAir());
        assertFalse(granted(player, "fields_of_the_north", "barley"));
        // place swaps the farmland for dirt before the seeds are used, so no crop may appear.
        place(RYE_SEEDS.get(), crop.below(), Blocks.DIRT, UP);
        assertTrue(level.getBlockState(crop).isAir());
    }

    /** berries plant a bush on grass (not stone); it grows 0 to 3 as level ticks pass, by one with bone meal; a pick at 3 gives 2-3, at 2 gives 1-2, at 1 nothing. */
    @Test
    void berryBushesGrowAndArePicked() {
        BlockPos bush = new BlockPos(0, 64, 0);
        place(CLOUDBERRIES.get(), new BlockPos(2, 63, 0), Blocks.STONE, UP);
        assertTrue(level.getBlockState(new BlockPos(2, 64, 0)).isAir());
        place(CLOUDBERRIES.get(), bush.below(), Blocks.GRASS_BLOCK, UP);
        assertEquals(0, age(bush));
        for (int tick = 0; tick < 1_000_000 && age(bush) < 3; tick++) {
            level.tick();
        }
        assertEquals(3, age(bush));
        // Picking at age 3 succeeds and sets the bush back to 1; one bone meal then raises it to 2
        // and leaves 1 of the 2 items.
        assertEquals(InteractionResult.SUCCESS, pick(bush));
        assertEquals(1, age(bush));
        int ripe = berries();
        assertTrue(ripe >= 2 && ripe <= 3, "at age 3: " + ripe);
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 2);
        useOn(player, boneMeal, bush, UP);
        assertEquals(2, age(bush));
        assertEquals(1, boneMeal.getCount());
        pick(bush);
        int half = berries();
        assertTrue(half >= 1 && half <= 2, "at age 2: " + half);
        // A pick at age 1 passes, drops nothing and keeps the bush at 1.
        assertEquals(InteractionResult.PASS, pick(bush));
        assertEquals(0, berries());
        assertEquals(1, age(bush));
    }

    /**
     * The ground is set first so the use on the given face has a block to land on.
     */
    private void place(ItemLike item, BlockPos on, Block ground, Direction face) {
        level.setBlock(on, ground.defaultBlockState(), 3);
        useOn(player, new ItemStack(item), on, face);
    }

    private Direction facing(BlockPos pos) {
        return level.getBlockState(pos).getValue(BlockStateProperties.HORIZONTAL_FACING);
    }

    private int age(BlockPos pos) {
        return level.getBlockState(pos).getValue(VLBerryBushBlock.AGE);
    }

    private InteractionResult pick(BlockPos pos) {
        // Calls the bush's empty-hand interaction directly, with a hit on its top face.
        var hit = new BlockHitResult(new Vec3(0.5, 65, 0.5), UP, pos, false);
        return level.getBlockState(pos).useWithoutItem(level, player, hit);
    }

    private int berries() {
        int count = 0;
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof ItemEntity item) {
                // Any other dropped item fails the test.
                assertSame(CLOUDBERRIES.get(), item.getItem().getItem());
                count += item.getItem().getCount();
                entity.discard();
            }
        }
        return count;
    }
}
