/*
 * Placement filter that surveys the terrain around each candidate position and accepts or rejects
 * it against one habitat rule. sample() scans a small grid of columns around the origin, finds
 * each column's ground beneath any tree cover through terrainSurfaceY(), and tallies water,
 * saturated soil, hard rock and dry ground. It also records how far the origin's ground sits above
 * or below the local average. shouldPlace() applies the rule picked by the habitat, and a few
 * rules also roll the placement random or check sky access and biome borders.
 */
package com.valtatia.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.valtatia.registry.VLPlacementModifiers;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/** Plant-niche placement check: looks at nearby terrain and lets a feature place
 * only where its habitat (marsh, dry ground, sheltered glade) actually exists. */
public final class HabitatFilter extends PlacementFilter {
    public enum Habitat implements StringRepresentable {
        WET_LOWLAND("wet_lowland"),
        DRY_RISE("dry_rise"),
        SHELTERED_CONIFER("sheltered_conifer"),
        ROCKY_OPEN("rocky_open"),
        LOW_BASIN("low_basin"),
        MOSSY_GROUND("mossy_ground"),
        GRASSY_CLEARING("grassy_clearing"),
        WATERSIDE_GRASS("waterside_grass");

        public static final Codec<Habitat> CODEC = StringRepresentable.fromEnum(
                Habitat::values
        );

        private final String name;

        Habitat(final String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    public static final MapCodec<HabitatFilter> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                            Habitat.CODEC.fieldOf("habitat").forGetter(f -> f.habitat)
                    )
                    .apply(instance, HabitatFilter::new)
    );

    /**
     * Sampling grid: offsets -6, -3, 0, 3, 6 on both axes, kept only inside a circle of radius 6,
     * which leaves 13 columns including the origin; thresholds such as hardRockSamples <= 4 count
     * out of these 13.
     */
    private static final int SAMPLE_RADIUS = 6;
    private static final int SAMPLE_STEP = 3;
    private static final int MAX_SURFACE_SCAN = 32;

    private final Habitat habitat;

    public HabitatFilter(final Habitat habitat) {
        this.habitat = habitat;
    }

    @Override
    protected boolean shouldPlace(
            final PlacementContext context,
            final RandomSource random,
            final BlockPos origin
    ) {
        final HabitatSample sample = HabitatFilter.sample(context, origin);
        return switch (this.habitat) {
            // Accepts surface water at most one block above the local average, or a spot at least
            // one block below average with two or more mud, mangrove-root or clay samples.
            case WET_LOWLAND -> (sample.waterSamples > 0 && sample.relativeHeight <= 1)
                    || (sample.saturatedSamples >= 2 && sample.relativeHeight <= -1);
            // Needs no water, at most one saturated sample, and one sign of dryness; e.g. an
            // origin 1 block above average with one gravel sample passes.
            case DRY_RISE -> sample.waterSamples == 0
                    && sample.saturatedSamples <= 1
                    && (sample.relativeHeight >= 1
                    || sample.hardRockSamples >= 1
                    || sample.dryGroundSamples >= 2);
            case SHELTERED_CONIFER -> sample.relativeHeight <= 0 && sample.hardRockSamples <= 4;
            case ROCKY_OPEN -> sample.relativeHeight >= 1
                    || sample.hardRockSamples >= 2
                    || sample.dryGroundSamples >= 2;
            // Hollows at least one block below average always pass; level spots (relativeHeight 0)
            // pass by chance, 45% when the origin's surface is at most two blocks above sea level
            // and 14% otherwise. The random roll happens only in that level case, because || and
            // && short-circuit.
            case LOW_BASIN -> sample.relativeHeight <= -1
                    || (sample.relativeHeight <= 0
                    && random.nextFloat() < (sample.surfaceY <= context.getLevel().getSeaLevel() + 2 ? 0.45F : 0.14F));
            case MOSSY_GROUND -> sample.waterSamples > 0
                    || sample.saturatedSamples > 0
                    || (sample.relativeHeight <= 0 && sample.hardRockSamples <= 1);
            // Needs open sky at the origin itself, then passes on any biome border or else on a
            // 35% roll.
            case GRASSY_CLEARING -> context.getLevel().canSeeSky(origin)
                    && (HabitatFilter.isBiomeEdge(context, origin)
                    || random.nextFloat() < 0.35F);
            case WATERSIDE_GRASS -> sample.waterSamples > 0;
        };
    }

    /**
     * Reports a border when any of the four horizontal points 12 blocks away lies in a different
     * biome than the origin; if the origin's biome has no registry key it returns false.
     */
    private static boolean isBiomeEdge(
            final PlacementContext context,
            final BlockPos origin
    ) {
        final Optional<ResourceKey<Biome>> centerKey = context.getLevel().getBiome(origin).unwrapKey();
        if (centerKey.isEmpty()) {
            return false;
        }

        for (final Direction direction : Direction.Plane.HORIZONTAL) {
            if (!context.getLevel().getBiome(origin.relative(direction, 12)).is(centerKey.get())) {
                return true;
            }
        }
        return false;
    }

    private static HabitatSample sample(
            final PlacementContext context,
            final BlockPos origin
    ) {
        // The origin's column is surveyed here and again inside the loop at offset (0,0), so it is
        // also counted in the average.
        final int centerSurfaceY = HabitatFilter.terrainSurfaceY(context, origin.getX(), origin.getZ());
        int heightTotal = 0;
        int heightSamples = 0;
        int waterSamples = 0;
        int saturatedSamples = 0;
        int hardRockSamples = 0;
        int dryGroundSamples = 0;

        for (int dx = -SAMPLE_RADIUS; dx <= SAMPLE_RADIUS; dx += SAMPLE_STEP) {
            for (int dz = -SAMPLE_RADIUS; dz <= SAMPLE_RADIUS; dz += SAMPLE_STEP) {
                if (dx * dx + dz * dz > SAMPLE_RADIUS * SAMPLE_RADIUS) {
                    continue;
                }

                final int x = origin.getX() + dx;
                final int z = origin.getZ() + dz;
                final int surfaceY = HabitatFilter.terrainSurfaceY(context, x, z);
                heightTotal += surfaceY;
                heightSamples++;

                final BlockPos surfacePos = new BlockPos(x, surfaceY, z);
                final BlockState aboveGround = context.getBlockState(surfacePos);
                final BlockState ground = context.getBlockState(surfacePos.below());
                if (aboveGround.getFluidState().is(FluidTags.WATER)) {
                    waterSamples++;
                }
                if (ground.is(Blocks.MUD)
                        || ground.is(Blocks.MUDDY_MANGROVE_ROOTS)
                        || ground.is(Blocks.CLAY)) {
                    saturatedSamples++;
                }
                if (HabitatFilter.isHardRock(ground)) {
                    hardRockSamples++;
                }
                if (HabitatFilter.isDryGround(ground)) {
                    dryGroundSamples++;
                }
            }
        }

        // The average is rounded before subtracting; e.g. center 64 with 13 samples totalling 845
        // gives average 65 and relativeHeight -1, a hollow.
        final int averageSurfaceY = heightSamples == 0
                ? centerSurfaceY
                : Math.round((float) heightTotal / heightSamples);
        return new HabitatSample(
                centerSurfaceY,
                centerSurfaceY - averageSurfaceY,
                waterSamples,
                saturatedSamples,
                hardRockSamples,
                dryGroundSamples
        );
    }

    private static int terrainSurfaceY(
            final PlacementContext context,
            final int x,
            final int z
    ) {
        // OCEAN_FLOOR_WG skips water, so the scan starts at the topmost motion-blocking block
        // under any water, one below the heightmap's free Y.
        int y = context.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
        final int minY = context.getMinY();
        final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, y, z);

        for (int scanned = 0; y > minY && scanned < MAX_SURFACE_SCAN; scanned++, y--) {
            cursor.setY(y);
            final BlockState state = context.getBlockState(cursor);
            // Logs and leaves are passed over so a canopy is not taken for ground; the first other
            // motion-blocking block is the ground and the Y above it is returned.
            if (!state.is(BlockTags.LOGS)
                    && !state.is(BlockTags.LEAVES)
                    && state.blocksMotion()) {
                return y + 1;
            }
        }

        // Fallback when the 32-block budget runs out or minY is reached: e.g. a heightmap of 100
        // scans Y 99 down to 68 and returns 68, never below minY + 1.
        return Math.max(minY + 1, y + 1);
    }

    private static boolean isHardRock(final BlockState state) {
        return state.is(BlockTags.BASE_STONE_OVERWORLD)
                || state.is(Blocks.COBBLESTONE)
                || state.is(Blocks.MOSSY_COBBLESTONE);
    }

    private static boolean isDryGround(final BlockState state) {
        return state.is(Blocks.GRAVEL)
                || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.ROOTED_DIRT);
    }

    @Override
    public PlacementModifierType<?> type() {
        return VLPlacementModifiers.HABITAT_FILTER.get();
    }

    /**
     * Per-origin survey: surfaceY is the origin's ground, relativeHeight is that minus the rounded
     * average of all 13 columns, and the rest are column counts.
     */
    private record HabitatSample(
            int surfaceY,
            int relativeHeight,
            int waterSamples,
            int saturatedSamples,
            int hardRockSamples,
            int dryGroundSamples
    ) {}
}
