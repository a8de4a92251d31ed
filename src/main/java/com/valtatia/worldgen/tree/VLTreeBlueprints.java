/*
 * Builds a fixed catalogue of hand-placed tree shapes for four species and groups them into
 * weighted pools that callers look up by string id. Class initialisation builds every shape once
 * through TreeBlueprint.Builder. createPools then wraps those shapes in validated Pool records,
 * and pool(id) hands a pool out so the caller can draw from it with select. The shape methods
 * share a few helpers: limb and branch walkers lay wood along a path, and the spray, tuft, lobe
 * and top helpers place leaves at the path's end. A salt integer's low bits choose which side or
 * offset those leaves lean toward.
 */
package com.valtatia.worldgen.tree;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.valtatia.worldgen.tree.TreeBlueprint.Species;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

public final class VLTreeBlueprints {
    /**
     * These constants are the ids that pool(id) accepts, and createPools registers each one
     * exactly once.
     */
    public static final String SPRUCE_YOUNG = "spruce_young";
    public static final String SPRUCE_SAPLING = "spruce_sapling";
    public static final String SPRUCE_MATURE = "spruce_mature";
    public static final String SPRUCE_ANCIENT = "spruce_ancient";
    public static final String SPRUCE_WORLDGEN = "spruce_worldgen";

    public static final String PINE_YOUNG = "pine_young";
    public static final String PINE_SAPLING = "pine_sapling";
    public static final String PINE_CROOKED = "pine_crooked";
    public static final String PINE_OPEN = "pine_open";
    public static final String PINE_WORLDGEN = "pine_worldgen";

    public static final String ALDER_YOUNG = "alder_young";
    public static final String ALDER_SAPLING = "alder_sapling";
    public static final String ALDER_LEANING = "alder_leaning";
    public static final String ALDER_WATERSIDE = "alder_waterside";
    public static final String ALDER_WORLDGEN = "alder_worldgen";

    public static final String ROWAN_YOUNG = "rowan_young";
    public static final String ROWAN_SAPLING = "rowan_sapling";
    public static final String ROWAN_SPLIT = "rowan_split";
    public static final String ROWAN_WORLDGEN = "rowan_worldgen";

    /**
     * Java runs static initialisers in textual order, so every blueprint here is built before
     * POOLS. If POOLS moved above these fields, createPools would pass null blueprints to
     * WeightedBlueprint, and class initialisation would fail. Several pools share the same
     * instance, so SPRUCE_SPIRE is one object in three pools.
     */
    private static final TreeBlueprint SPRUCE_SPIRE = spruceSpire();
    private static final TreeBlueprint SPRUCE_LAYERED = spruceLayered();
    private static final TreeBlueprint SPRUCE_WINDSWEPT = spruceWindswept();
    private static final TreeBlueprint SPRUCE_LOW_SKIRT = spruceLowSkirt();
    private static final TreeBlueprint SPRUCE_GRAND = spruceGrand();
    private static final TreeBlueprint SPRUCE_STORM_SNAG = spruceStormSnag();
    private static final TreeBlueprint SPRUCE_ANCIENT_TOWER = spruceAncientTower();
    private static final TreeBlueprint SPRUCE_ANCIENT_FORK = spruceAncientFork();

    private static final TreeBlueprint PINE_SAPLING_SPIRE = pineYoung();
    private static final TreeBlueprint PINE_HIGH_CROWN = pineHighCrown();
    private static final TreeBlueprint PINE_WIND = pineWindswept();
    private static final TreeBlueprint PINE_FORK = pineForked();
    private static final TreeBlueprint PINE_VETERAN = pineVeteran();

    private static final TreeBlueprint ALDER_THICKET = alderThicket();
    private static final TreeBlueprint ALDER_FORK = alderForked();
    private static final TreeBlueprint ALDER_BANK = alderLeaning();
    private static final TreeBlueprint ALDER_ROOTED = alderWaterside();
    private static final TreeBlueprint ALDER_VETERAN = alderVeteran();

    private static final TreeBlueprint ROWAN_SLENDER = rowanYoung();
    private static final TreeBlueprint ROWAN_GRACEFUL = rowanGraceful();
    private static final TreeBlueprint ROWAN_TWIN = rowanSplit();
    private static final TreeBlueprint ROWAN_WIND = rowanWindswept();
    private static final TreeBlueprint ROWAN_VETERAN = rowanVeteran();

    /**
     * This map is unmodifiable because createPools returns it through Map.copyOf.
     */
    private static final Map<String, Pool> POOLS = createPools();

    private VLTreeBlueprints() {
    }

    /**
     * An id with no registered pool returns null, so callers should pass one of the constants
     * above or check the result.
     */
    public static Pool pool(final String id) {
        return POOLS.get(id);
    }

    /**
     * The constructor rejects a null blueprint and any weight of zero or less. This ensures each
     * entry covers at least one value of the 0..99 roll in Pool.select.
     */
    public record WeightedBlueprint(TreeBlueprint blueprint, int weight) {
        public WeightedBlueprint {
            if (blueprint == null) {
                throw new IllegalArgumentException("Weighted blueprint cannot be null");
            }
            if (weight <= 0) {
                throw new IllegalArgumentException("Blueprint weight must be positive: " + blueprint.id());
            }
        }
    }

    /**
     * Weights are shares of exactly 100, not relative weights. Every entry in a pool must share
     * the first entry's species.
     */
    public record Pool(String id, List<WeightedBlueprint> entries) {
        public Pool {
            // List.copyOf makes the pool independent of the caller's list and rejects null
            // elements.
            entries = List.copyOf(entries);
            final int total = entries.stream().mapToInt(WeightedBlueprint::weight).sum();
            // An empty list also sums to 0, so either test alone would reject it. The message
            // reports the actual sum, for example 99 when one weight is mistyped.
            if (entries.isEmpty() || total != 100) {
                throw new IllegalArgumentException("Authored tree pool " + id + " must have normalized weight 100, got " + total);
            }
            final TreeBlueprint.Species species = entries.get(0).blueprint().species();
            if (entries.stream().anyMatch(entry -> entry.blueprint().species() != species)) {
                throw new IllegalArgumentException("Authored tree pool mixes species: " + id);
            }
        }

        /**
         * Walks the entries in order and returns the first one whose running weight total exceeds
         * the roll. Entry order therefore decides which roll values map to which blueprint.
         */
        public TreeBlueprint select(final RandomSource random) {
            // nextInt(100) yields 0 to 99, one value per unit of the normalised weight total.
            int roll = random.nextInt(100);
            int cumulative = 0;
            for (final WeightedBlueprint entry : entries) {
                cumulative += entry.weight();
                // For SPRUCE_SAPLING the running totals are 20, 55, 75 and 100. A roll of 54 stops
                // at the second entry (SPRUCE_LAYERED), and a roll of 55 falls through to
                // SPRUCE_WINDSWEPT.
                if (roll < cumulative) {
                    return entry.blueprint();
                }
            }
            // The constructor forces the total to 100 and the roll is below 100, so the loop
            // always returns before reaching this line.
            throw new IllegalStateException("Normalized tree pool failed to select: " + id);
        }
    }

    /**
     * Each add call builds a Pool, which runs its sum and species checks right away. Any authoring
     * mistake here therefore surfaces during class initialisation rather than at the first tree
     * placement.
     */
    private static Map<String, Pool> createPools() {
        // This insertion-ordered map is only a scratch space for duplicate detection. The method
        // returns an immutable copy of it.
        final Map<String, Pool> pools = new LinkedHashMap<>();

        add(pools, single(SPRUCE_YOUNG, SPRUCE_SPIRE));
        add(pools, pool(SPRUCE_SAPLING, w(SPRUCE_SPIRE, 20), w(SPRUCE_LAYERED, 35), w(SPRUCE_WINDSWEPT, 20), w(SPRUCE_LOW_SKIRT, 25)));
        add(pools, pool(SPRUCE_MATURE, w(SPRUCE_LOW_SKIRT, 55), w(SPRUCE_LAYERED, 45)));
        add(pools, pool(SPRUCE_ANCIENT, w(SPRUCE_ANCIENT_TOWER, 60), w(SPRUCE_ANCIENT_FORK, 40)));
        // 19 + 29 + 19 + 25 + 5 + 3 = 100. Changing any weight here requires an offsetting change
        // elsewhere in the same pool.
        add(pools, pool(SPRUCE_WORLDGEN, w(SPRUCE_SPIRE, 19), w(SPRUCE_LAYERED, 29),
            w(SPRUCE_WINDSWEPT, 19), w(SPRUCE_LOW_SKIRT, 25), w(SPRUCE_GRAND, 5), w(SPRUCE_STORM_SNAG, 3)));

        add(pools, single(PINE_YOUNG, PINE_SAPLING_SPIRE));
        add(pools, pool(PINE_SAPLING, w(PINE_SAPLING_SPIRE, 20), w(PINE_HIGH_CROWN, 35), w(PINE_WIND, 25), w(PINE_FORK, 20)));
        add(pools, single(PINE_CROOKED, PINE_WIND));
        add(pools, single(PINE_OPEN, PINE_FORK));
        // 15 + 35 + 25 + 20 + 5 = 100.
        add(pools, pool(PINE_WORLDGEN, w(PINE_SAPLING_SPIRE, 15), w(PINE_HIGH_CROWN, 35), w(PINE_WIND, 25), w(PINE_FORK, 20), w(PINE_VETERAN, 5)));

        add(pools, single(ALDER_YOUNG, ALDER_THICKET));
        add(pools, pool(ALDER_SAPLING, w(ALDER_THICKET, 25), w(ALDER_FORK, 30), w(ALDER_BANK, 25), w(ALDER_ROOTED, 20)));
        add(pools, single(ALDER_LEANING, ALDER_BANK));
        add(pools, single(ALDER_WATERSIDE, ALDER_ROOTED));
        // 20 + 30 + 25 + 20 + 5 = 100.
        add(pools, pool(ALDER_WORLDGEN, w(ALDER_THICKET, 20), w(ALDER_FORK, 30), w(ALDER_BANK, 25), w(ALDER_ROOTED, 20), w(ALDER_VETERAN, 5)));

        add(pools, single(ROWAN_YOUNG, ROWAN_SLENDER));
        add(pools, pool(ROWAN_SAPLING, w(ROWAN_SLENDER, 25), w(ROWAN_GRACEFUL, 35), w(ROWAN_TWIN, 25), w(ROWAN_WIND, 15)));
        add(pools, single(ROWAN_SPLIT, ROWAN_TWIN));
        // 20 + 35 + 20 + 20 + 5 = 100.
        add(pools, pool(ROWAN_WORLDGEN, w(ROWAN_SLENDER, 20), w(ROWAN_GRACEFUL, 35), w(ROWAN_TWIN, 20), w(ROWAN_WIND, 20), w(ROWAN_VETERAN, 5)));

        return Map.copyOf(pools);
    }

    private static WeightedBlueprint w(final TreeBlueprint blueprint, final int weight) {
        return new WeightedBlueprint(blueprint, weight);
    }

    private static Pool single(final String id, final TreeBlueprint blueprint) {
        // A one-entry pool needs the full weight of 100 to pass Pool's normalisation check, and
        // select then always returns this blueprint.
        return pool(id, w(blueprint, 100));
    }

    private static Pool pool(final String id, final WeightedBlueprint... entries) {
        return new Pool(id, List.of(entries));
    }

    private static void add(final Map<String, Pool> pools, final Pool pool) {
        // Map.put returns the previous mapping, so reusing an id throws instead of silently
        // replacing the earlier pool.
        if (pools.put(pool.id(), pool) != null) {
            throw new IllegalArgumentException("Duplicate authored tree pool: " + pool.id());
        }
    }

    /**
     * This is the only blueprint here that does not call allowMirror.
     */
    private static TreeBlueprint spruceSpire() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_spire", Species.NORWAY_SPRUCE);
        b.trunk(0, 0, 0, 9);
        spruceLimb(b, 0, 3, 0, Direction.NORTH, 2, 11, 2);
        spruceLimb(b, 0, 4, 0, Direction.WEST, 2, 12);
        spruceLimb(b, 0, 4, 0, Direction.EAST, 1, 13);
        spruceLimb(b, 0, 5, 0, Direction.SOUTH, 2, 14, 2);
        spruceLimb(b, 0, 6, 0, Direction.NORTH, 1, 15);
        spruceLimb(b, 0, 7, 0, Direction.EAST, 1, 16);
        spruceTop(b, 0, 8, 0, 17);
        return b.build();
    }

    private static TreeBlueprint spruceLayered() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_layered", Species.NORWAY_SPRUCE).allowMirror();
        b.trunk(0, 0, 0, 15);
        spruceLimb(b, 0, 4, 0, Direction.NORTH, 4, 21, 3);
        spruceLimb(b, 0, 5, 0, Direction.SOUTH, 3, 22, 2);
        spruceLimb(b, 0, 6, 0, Direction.WEST, 3, 23, 3);
        spruceLimb(b, 0, 7, 0, Direction.EAST, 4, 24, 2, 4);
        spruceLimb(b, 0, 9, 0, Direction.NORTH, 3, 25, 2);
        spruceLimb(b, 0, 10, 0, Direction.SOUTH, 2, 26);
        spruceLimb(b, 0, 11, 0, Direction.EAST, 2, 27, 2);
        spruceLimb(b, 0, 12, 0, Direction.WEST, 1, 28);
        spruceTop(b, 0, 14, 0, 29);
        return b.build();
    }

    private static TreeBlueprint spruceWindswept() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_windswept", Species.NORWAY_SPRUCE).allowMirror();
        b.trunk(0, 0, 0, 8);
        // From y 8 upward, the limbs and the top are built from x = 2, the same distance as this
        // rising branch's run argument.
        b.risingBranch(0, 6, 0, Direction.EAST, 2, 6);
        spruceLimb(b, 0, 4, 0, Direction.WEST, 2, 31, 2);
        spruceLimb(b, 0, 5, 0, Direction.EAST, 4, 32, 3);
        spruceLimb(b, 2, 8, 0, Direction.EAST, 4, 33, 3);
        spruceLimb(b, 2, 9, 0, Direction.NORTH, 2, 34, 2);
        spruceLimb(b, 2, 10, 0, Direction.SOUTH, 2, 35);
        spruceLimb(b, 2, 11, 0, Direction.EAST, 2, 36, 2);
        spruceTop(b, 2, 12, 0, 37);
        return b.build();
    }

    private static TreeBlueprint spruceLowSkirt() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_low_skirt", Species.NORWAY_SPRUCE).allowMirror();
        b.trunk(0, 0, 0, 17);
        spruceLimb(b, 0, 5, 0, Direction.WEST, 5, 41, 2, 4);
        spruceLimb(b, 0, 5, 0, Direction.SOUTH, 4, 42, 3);
        spruceLimb(b, 0, 6, 0, Direction.EAST, 4, 43, 2, 4);
        spruceLimb(b, 0, 7, 0, Direction.NORTH, 5, 44, 3, 5);
        spruceLimb(b, 0, 9, 0, Direction.SOUTH, 3, 45, 2);
        spruceLimb(b, 0, 10, 0, Direction.WEST, 3, 46, 3);
        spruceLimb(b, 0, 11, 0, Direction.EAST, 2, 47, 2);
        spruceLimb(b, 0, 13, 0, Direction.NORTH, 2, 48);
        spruceLimb(b, 0, 14, 0, Direction.SOUTH, 1, 49);
        spruceTop(b, 0, 16, 0, 50);
        return b.build();
    }

    private static TreeBlueprint spruceGrand() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_grand", Species.NORWAY_SPRUCE).allowMirror();
        b.trunk(0, 0, 0, 22);
        rootCross(b, 0, 0, 0, 2);
        spruceLimb(b, 0, 6, 0, Direction.NORTH, 5, 51, 3, 5);
        spruceLimb(b, 0, 7, 0, Direction.WEST, 5, 52, 2, 5);
        spruceLimb(b, 0, 8, 0, Direction.SOUTH, 4, 53, 3);
        spruceLimb(b, 0, 9, 0, Direction.EAST, 5, 54, 2, 4);
        spruceLimb(b, 0, 12, 0, Direction.NORTH, 4, 55, 3);
        spruceLimb(b, 0, 13, 0, Direction.EAST, 3, 56, 2);
        spruceLimb(b, 0, 14, 0, Direction.WEST, 4, 57, 3);
        spruceLimb(b, 0, 16, 0, Direction.SOUTH, 3, 58, 2);
        spruceLimb(b, 0, 18, 0, Direction.NORTH, 2, 59, 2);
        spruceLimb(b, 0, 19, 0, Direction.WEST, 1, 60);
        spruceTop(b, 0, 21, 0, 61);
        return b.build();
    }

    private static TreeBlueprint spruceStormSnag() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_storm_snag", Species.NORWAY_SPRUCE).allowMirror();
        // A snapped trunk with no spruceTop call, so this crown ends in bare limbs.
        b.snappedTrunk(0, 0, 0, 14);
        spruceLimb(b, 0, 4, 0, Direction.WEST, 4, 62, 3);
        spruceLimb(b, 0, 6, 0, Direction.EAST, 3, 63, 2);
        spruceLimb(b, 0, 8, 0, Direction.NORTH, 3, 64, 2);
        spruceLimb(b, 0, 9, 0, Direction.SOUTH, 2, 65);
        spruceLimb(b, 0, 11, 0, Direction.WEST, 1, 66);
        return b.build();
    }

    private static TreeBlueprint spruceAncientTower() {
        // footprintSize(2) goes with squareTrunks, which places trunk calls at all four 2×2
        // offsets. The ground-level branches leave from the (0,0) and (1,1) corners.
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_ancient_tower", Species.NORWAY_SPRUCE).footprintSize(2).allowMirror();
        squareTrunks(b, 11);
        b.trunk(0, 0, 9, 14);
        b.trunk(1, 1, 9, 9);
        b.branch(0, 0, 0, Direction.WEST, 2).branch(0, 0, 0, Direction.NORTH, 2);
        b.branch(1, 0, 1, Direction.EAST, 2).branch(1, 0, 1, Direction.SOUTH, 2);
        spruceLimb(b, 0, 5, 0, Direction.WEST, 6, 71, 3, 5);
        spruceLimb(b, 1, 6, 1, Direction.SOUTH, 5, 72, 2, 5);
        spruceLimb(b, 1, 8, 0, Direction.EAST, 5, 73, 3);
        spruceLimb(b, 0, 10, 1, Direction.NORTH, 5, 74, 2, 4);
        spruceLimb(b, 0, 13, 0, Direction.WEST, 4, 75, 3);
        spruceLimb(b, 0, 15, 0, Direction.SOUTH, 4, 76, 2, 4);
        spruceLimb(b, 0, 17, 0, Direction.EAST, 3, 77, 2);
        spruceLimb(b, 0, 19, 0, Direction.NORTH, 2, 78, 2);
        spruceTop(b, 0, 22, 0, 79);
        return b.build();
    }

    private static TreeBlueprint spruceAncientFork() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("spruce_ancient_fork", Species.NORWAY_SPRUCE).footprintSize(2).allowMirror();
        // The two rising branches carry separate crowns. One set of limbs and a top starts at x =
        // -2, and the other starts at x = 4.
        squareTrunks(b, 10);
        b.branch(0, 0, 0, Direction.WEST, 3).branch(1, 0, 0, Direction.NORTH, 2);
        b.branch(1, 0, 1, Direction.EAST, 3).branch(0, 0, 1, Direction.SOUTH, 2);
        b.risingBranch(0, 8, 0, Direction.WEST, 2, 10);
        b.risingBranch(1, 8, 1, Direction.EAST, 3, 11);
        spruceLimb(b, 0, 6, 1, Direction.SOUTH, 5, 81, 3, 5);
        spruceLimb(b, 1, 7, 0, Direction.NORTH, 4, 82, 2, 4);
        spruceLimb(b, -2, 11, 0, Direction.WEST, 4, 83, 3);
        spruceLimb(b, -2, 13, 0, Direction.NORTH, 3, 84, 2);
        spruceLimb(b, -2, 15, 0, Direction.SOUTH, 2, 85, 2);
        spruceLimb(b, 4, 12, 1, Direction.EAST, 4, 86, 2, 4);
        spruceLimb(b, 4, 14, 1, Direction.SOUTH, 3, 87, 2);
        spruceLimb(b, 4, 16, 1, Direction.NORTH, 2, 88);
        spruceTop(b, -2, 18, 0, 89);
        spruceTop(b, 4, 19, 1, 90);
        return b.build();
    }

    private static TreeBlueprint pineYoung() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("pine_young_spire", Species.SCOTS_PINE).allowMirror();
        b.trunk(0, 0, 0, 7);
        pineLimb(b, 0, 4, 0, Direction.EAST, 2, 1, 101);
        pineLimb(b, 0, 4, 0, Direction.WEST, 2, 2, 102);
        pineLimb(b, 0, 5, 0, Direction.NORTH, 2, 2, 103);
        pineLevelLimb(b, 0, 5, 0, Direction.SOUTH, 2, 104);
        pineTuft(b, 0, 6, 0, Direction.EAST, 105);
        return b.build();
    }

    private static TreeBlueprint pineHighCrown() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("pine_irregular_high_crown", Species.SCOTS_PINE).allowMirror();
        b.trunk(0, 0, 0, 10);
        // A stepped leader from (0,8,0), running 1 east and rising 5, ends at (1,13,0). The upper
        // limbs start from x = 1, and the top tuft sits at that end cell.
        steppedBranch(b, 0, 8, 0, Direction.EAST, 1, 5);
        pineLimb(b, 1, 9, 0, Direction.NORTH, 3, 1, 111);
        pineLimb(b, 1, 10, 0, Direction.EAST, 3, 2, 112);
        pineLimb(b, 1, 11, 0, Direction.WEST, 3, 1, 113);
        pineLimb(b, 1, 11, 0, Direction.SOUTH, 2, 3, 114);
        pineLimb(b, 1, 12, 0, Direction.NORTH, 1, 2, 115);
        pineTuft(b, 1, 13, 0, Direction.WEST, 116);
        return b.build();
    }

    private static TreeBlueprint pineWindswept() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("pine_windswept", Species.SCOTS_PINE).allowMirror();
        b.trunk(0, 0, 0, 8);
        b.branch(0, 0, 0, Direction.WEST, 1);
        // Running 2 east and rising 5 from (0,6,0), this leader ends at (2,11,0), where the final
        // tuft is placed.
        steppedBranch(b, 0, 6, 0, Direction.EAST, 2, 5);
        pineLimb(b, 2, 8, 0, Direction.EAST, 4, 1, 121);
        pineLimb(b, 2, 8, 0, Direction.NORTH, 3, 2, 122);
        pineLimb(b, 2, 9, 0, Direction.SOUTH, 2, 1, 123);
        pineLimb(b, 2, 10, 0, Direction.EAST, 3, 2, 124);
        pineLimb(b, 2, 10, 0, Direction.WEST, 1, 2, 125);
        pineTuft(b, 2, 11, 0, Direction.EAST, 126);
        return b.build();
    }

    private static TreeBlueprint pineForked() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("pine_forked", Species.SCOTS_PINE).allowMirror();
        b.trunk(0, 0, 0, 8);
        // Two leaders split from (0,6,0). The west one ends at (-1,11,0) and the east one at
        // (2,10,0), and each carries its own limbs with a tuft at its end.
        steppedBranch(b, 0, 6, 0, Direction.WEST, 1, 5);
        steppedBranch(b, 0, 6, 0, Direction.EAST, 2, 4);
        pineLimb(b, -1, 8, 0, Direction.NORTH, 2, 1, 131);
        pineLimb(b, -1, 9, 0, Direction.WEST, 1, 2, 132);
        pineLimb(b, -1, 10, 0, Direction.SOUTH, 1, 2, 133);
        pineTuft(b, -1, 11, 0, Direction.NORTH, 134);
        pineLimb(b, 2, 8, 0, Direction.SOUTH, 2, 1, 135);
        pineLimb(b, 2, 9, 0, Direction.EAST, 1, 1, 136);
        pineTuft(b, 2, 10, 0, Direction.SOUTH, 137);
        return b.build();
    }

    private static TreeBlueprint pineVeteran() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("pine_veteran", Species.SCOTS_PINE).allowMirror();
        b.trunk(0, 0, 0, 11);
        rootCross(b, 0, 0, 0, 2);
        // Running 1 east and rising 6 from (0,9,0), the leader ends at (1,15,0), where the closing
        // tuft sits.
        steppedBranch(b, 0, 9, 0, Direction.EAST, 1, 6);
        pineLimb(b, 1, 10, 0, Direction.WEST, 3, 1, 141);
        pineLimb(b, 1, 11, 0, Direction.NORTH, 3, 2, 142);
        pineLimb(b, 1, 12, 0, Direction.EAST, 3, 2, 143);
        pineLimb(b, 1, 13, 0, Direction.SOUTH, 3, 1, 144);
        pineLimb(b, 1, 14, 0, Direction.WEST, 2, 2, 145);
        pineLimb(b, 1, 14, 0, Direction.NORTH, 2, 1, 146);
        pineTuft(b, 1, 15, 0, Direction.EAST, 147);
        return b.build();
    }

    private static TreeBlueprint alderThicket() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("alder_thicket", Species.ALDER).allowMirror();
        b.trunk(0, 0, 0, 4);
        b.branch(0, 0, 0, Direction.WEST, 2);
        b.branch(0, 0, 0, Direction.NORTH, 1);
        b.branch(0, 0, 0, Direction.EAST, 1);
        alderStem(b, 0, 1, 0, Direction.EAST, 2, 4, 201);
        alderStem(b, 0, 1, 0, Direction.SOUTH, 1, 5, 202);
        alderStem(b, 0, 1, 0, Direction.WEST, 2, 3, 203);
        alderStem(b, 0, 2, 0, Direction.NORTH, 1, 4, 204);
        alderLobe(b, 0, 3, 0, 205);
        return b.build();
    }

    private static TreeBlueprint alderForked() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("alder_forked", Species.ALDER).allowMirror();
        b.trunk(0, 0, 0, 3);
        b.branch(0, 0, 0, Direction.SOUTH, 2);
        b.branch(0, 0, 0, Direction.WEST, 1);
        b.branch(0, 0, 0, Direction.NORTH, 1);
        alderStem(b, 0, 1, 0, Direction.WEST, 3, 5, 211);
        alderStem(b, 0, 1, 0, Direction.EAST, 2, 4, 212);
        alderStem(b, 0, 1, 0, Direction.NORTH, 2, 5, 213);
        alderStem(b, 0, 1, 0, Direction.SOUTH, 2, 3, 214);
        alderArm(b, -3, 4, 0, Direction.SOUTH, 2, 215);
        alderArm(b, 2, 4, 0, Direction.NORTH, 1, 216);
        return b.build();
    }

    private static TreeBlueprint alderLeaning() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("alder_bank_leaner", Species.ALDER).allowMirror();
        b.trunk(0, 0, 0, 3);
        b.branch(0, 0, 0, Direction.WEST, 2);
        b.branch(0, 0, 0, Direction.NORTH, 1);
        // This leader ends at (0+2, 1+5, 0) = (2,6,0), which is where alderLobe caps the crown.
        steppedBranch(b, 0, 1, 0, Direction.EAST, 2, 5);
        alderStem(b, 0, 1, 0, Direction.WEST, 1, 3, 221);
        alderArm(b, 2, 3, 0, Direction.NORTH, 2, 222);
        alderArm(b, 2, 4, 0, Direction.EAST, 2, 223);
        alderArm(b, 2, 5, 0, Direction.SOUTH, 2, 224);
        alderLobe(b, 2, 6, 0, 225);
        return b.build();
    }

    private static TreeBlueprint alderWaterside() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("alder_waterside_roots", Species.ALDER).allowMirror();
        b.trunk(0, 0, 0, 3);
        b.branch(0, 0, 0, Direction.WEST, 3).branch(0, 0, 0, Direction.NORTH, 2);
        b.branch(0, 0, 0, Direction.EAST, 2).branch(0, 0, 0, Direction.SOUTH, 2);
        alderStem(b, 0, 1, 0, Direction.WEST, 3, 4, 231);
        alderStem(b, 0, 1, 0, Direction.EAST, 2, 5, 232);
        alderStem(b, 0, 1, 0, Direction.SOUTH, 2, 3, 233);
        alderStem(b, 0, 1, 0, Direction.NORTH, 1, 4, 234);
        alderLobe(b, 0, 2, 0, 235);
        return b.build();
    }

    private static TreeBlueprint alderVeteran() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("alder_veteran", Species.ALDER).allowMirror();
        b.trunk(0, 0, 0, 4).trunk(1, 0, 0, 3).trunk(0, 1, 0, 3);
        b.branch(0, 0, 0, Direction.WEST, 3).branch(0, 0, 0, Direction.NORTH, 1);
        b.branch(1, 0, 0, Direction.EAST, 2).branch(1, 0, 0, Direction.SOUTH, 2);
        alderStem(b, 0, 2, 0, Direction.WEST, 3, 5, 241);
        alderStem(b, 1, 2, 0, Direction.EAST, 3, 6, 242);
        alderStem(b, 0, 2, 1, Direction.SOUTH, 3, 4, 243);
        alderStem(b, 0, 2, 0, Direction.NORTH, 3, 6, 244);
        alderStem(b, 1, 2, 0, Direction.SOUTH, 1, 6, 245);
        alderArm(b, -3, 5, 0, Direction.SOUTH, 2, 246);
        alderArm(b, 4, 6, 0, Direction.NORTH, 2, 247);
        alderLobe(b, 0, 3, 0, 248);
        return b.build();
    }

    private static TreeBlueprint rowanYoung() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("rowan_slender", Species.ROWAN).allowMirror();
        b.trunk(0, 0, 0, 4);
        rowanStem(b, 0, 2, 0, Direction.EAST, 2, 3, 301);
        rowanStem(b, 0, 2, 0, Direction.WEST, 1, 4, 302);
        rowanStem(b, 0, 2, 0, Direction.NORTH, 1, 3, 303);
        rowanArm(b, 0, 3, 0, Direction.SOUTH, 2, 304);
        rowanSpray(b, 0, 3, 0, Direction.EAST, 305);
        return b.build();
    }

    private static TreeBlueprint rowanGraceful() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("rowan_graceful", Species.ROWAN).allowMirror();
        b.trunk(0, 0, 0, 4);
        // This leader ends at (1,6,0), and the closing rowanSpray is placed there.
        steppedBranch(b, 0, 2, 0, Direction.EAST, 1, 4);
        rowanStem(b, 0, 2, 0, Direction.WEST, 2, 3, 311);
        rowanStem(b, 0, 2, 0, Direction.SOUTH, 1, 4, 312);
        rowanArm(b, 1, 4, 0, Direction.NORTH, 2, 313);
        rowanArm(b, 1, 5, 0, Direction.EAST, 2, 314);
        rowanArm(b, 1, 5, 0, Direction.SOUTH, 1, 315);
        rowanSpray(b, 1, 6, 0, Direction.WEST, 316);
        return b.build();
    }

    private static TreeBlueprint rowanSplit() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("rowan_twin_leader", Species.ROWAN).allowMirror();
        b.trunk(0, 0, 0, 3);
        // The west leader ends at (-1,5,0). The east leader ends at (1,3,0), and the next call
        // continues from that cell south and up to (1,6,1). Each final spray sits on one of these
        // two ends.
        steppedBranch(b, 0, 1, 0, Direction.WEST, 1, 4);
        steppedBranch(b, 0, 1, 0, Direction.EAST, 1, 2);
        steppedBranch(b, 1, 3, 0, Direction.SOUTH, 1, 3);
        rowanArm(b, -1, 3, 0, Direction.NORTH, 1, 321);
        rowanArm(b, -1, 4, 0, Direction.WEST, 1, 322);
        rowanSpray(b, -1, 5, 0, Direction.SOUTH, 323);
        rowanArm(b, 1, 4, 1, Direction.SOUTH, 1, 324);
        rowanArm(b, 1, 4, 1, Direction.EAST, 1, 325);
        rowanArm(b, 1, 5, 1, Direction.NORTH, 1, 326);
        rowanSpray(b, 1, 6, 1, Direction.WEST, 327);
        return b.build();
    }

    private static TreeBlueprint rowanWindswept() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("rowan_windswept", Species.ROWAN).allowMirror();
        b.trunk(0, 0, 0, 3);
        b.branch(0, 0, 0, Direction.WEST, 1);
        // The leader ends at (2,5,0), and the last spray is placed there.
        steppedBranch(b, 0, 1, 0, Direction.EAST, 2, 4);
        rowanStem(b, 0, 1, 0, Direction.WEST, 1, 3, 331);
        rowanArm(b, 2, 3, 0, Direction.EAST, 1, 332);
        rowanArm(b, 2, 4, 0, Direction.NORTH, 2, 333);
        rowanArm(b, 2, 4, 0, Direction.SOUTH, 1, 334);
        rowanArm(b, 2, 5, 0, Direction.EAST, 1, 335);
        rowanSpray(b, 2, 5, 0, Direction.NORTH, 336);
        return b.build();
    }

    private static TreeBlueprint rowanVeteran() {
        final TreeBlueprint.Builder b = TreeBlueprint.builder("rowan_veteran", Species.ROWAN).allowMirror();
        b.trunk(0, 0, 0, 4);
        rootCross(b, 0, 0, 0, 1);
        // The west leader reaches (-1,7,0) and the east one (1,6,0). These match the two
        // rowanSpray positions below.
        steppedBranch(b, 0, 2, 0, Direction.WEST, 1, 5);
        steppedBranch(b, 0, 2, 0, Direction.EAST, 1, 4);
        rowanStem(b, 0, 2, 0, Direction.NORTH, 2, 4, 341);
        rowanStem(b, 0, 2, 0, Direction.SOUTH, 1, 5, 342);
        rowanArm(b, -1, 4, 0, Direction.NORTH, 2, 343);
        rowanArm(b, -1, 5, 0, Direction.WEST, 1, 344);
        rowanSpray(b, -1, 7, 0, Direction.SOUTH, 345);
        rowanArm(b, 1, 4, 0, Direction.SOUTH, 2, 346);
        rowanArm(b, 1, 5, 0, Direction.EAST, 1, 347);
        rowanSpray(b, 1, 6, 0, Direction.NORTH, 348);
        return b.build();
    }

    /**
     * Walks a horizontal limb of run cells from the start, then finishes the tip with spruceSpray.
     * Each step listed in dropSteps lowers the rest of the limb by one. For (0,7,0), EAST, run 4,
     * drops 2 and 4: logs go at x 1 and 2 at y 7. Wood goes at (2,7,0) and (2,6,0), then logs at x
     * 3 and 4 at y 6. Wood then goes at (4,6,0) and (4,5,0), and the spray centres on (4,5,0).
     */
    private static void spruceLimb(final TreeBlueprint.Builder b, final int startX, final int startY, final int startZ,
                                   final Direction direction, final int run, final int salt, final int... dropSteps) {
        int x = startX;
        int y = startY;
        int z = startZ;
        b.wood(x, y, z);
        for (int step = 1; step <= run; step++) {
            x += direction.getStepX();
            z += direction.getStepZ();
            b.log(x, y, z, direction.getAxis());
            // Drop values outside 1..run never match and are ignored. A repeated value still drops
            // only once per step, and an empty dropSteps keeps the limb level.
            if (contains(dropSteps, step)) {
                b.wood(x, y, z);
                y--;
                b.wood(x, y, z);
            }
        }
        // The tip gets wood even when the last step did not drop, so the spray always attaches to
        // a wood cell.
        b.wood(x, y, z);
        spruceSpray(b, x, y, z, direction, salt);
    }

    /**
     * Leaf spray for a spruce limb tip: a main cluster with a wider extent along the limb's axis,
     * a smaller cluster one cell inward and one up, and up to three hanging leaves below.
     */
    private static void spruceSpray(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                    final Direction direction, final int salt) {
        // Along a limb on the X axis this gives 2 on X and 1 on Z, and the reverse for Z-axis
        // limbs. The cluster therefore stretches the way the limb points.
        final int radiusX = direction.getAxis() == Direction.Axis.X ? 2 : 1;
        final int radiusZ = direction.getAxis() == Direction.Axis.Z ? 2 : 1;
        final int inwardX = x - direction.getStepX();
        final int inwardZ = z - direction.getStepZ();
        // Rotating the limb direction a quarter turn gives the side offset, and the salt's parity
        // picks the sign. For EAST with an even salt, sideX = 0 and sideZ = -1. An odd salt gives
        // sideZ = 1.
        final int sideX = ((salt & 1) == 0 ? -1 : 1) * -direction.getStepZ();
        final int sideZ = ((salt & 1) == 0 ? -1 : 1) * direction.getStepX();
        b.leafCluster(x, y, z, radiusX, 1, radiusZ, salt);
        b.leafCluster(inwardX, y + 1, inwardZ, 1, 1, 1, salt + 1);
        // Each hanging leaf is added only when its y stays at 0 or above. For example, a tip at y
        // 1 gets the leaf at y 0 but skips the one at y -1.
        if (y > 0) {
            b.leaf(x, y - 1, z);
        }
        if (y > 1) {
            b.leaf(x, y - 2, z);
        }
        if (y > 0) {
            b.leaf(x + sideX, y - 1, z + sideZ);
        }
    }

    /**
     * The crown cap: a cluster centred on the given cell, then two single leaves stacked above it
     * to form a point.
     */
    private static void spruceTop(final TreeBlueprint.Builder b, final int x, final int y, final int z, final int salt) {
        b.leafCluster(x, y, z, 1, 2, 1, salt);
        b.leaf(x, y + 2, z);
        b.leaf(x, y + 3, z);
    }

    /**
     * Moves run cells horizontally and rise cells up, interleaving the two so that the path
     * approximates a straight diagonal. It always ends exactly at start + direction × run, raised
     * by rise. pineLimb, alderStem and rowanStem compute the tip from that fact.
     */
    private static void steppedBranch(final TreeBlueprint.Builder b, final int startX, final int startY, final int startZ,
                                      final Direction direction, final int run, final int rise) {
        int x = startX;
        int y = startY;
        int z = startZ;
        int horizontalDone = 0;
        int verticalDone = 0;
        // The number of phases is the larger of the two lengths, so the longer axis advances one
        // cell per phase. If both lengths are 0, the loop is skipped and only the start cell gets
        // wood.
        final int phases = Math.max(run, rise);
        Direction.Axis previousAxis = null;
        b.wood(x, y, z);
        for (int phase = 1; phase <= phases; phase++) {
            // At phase == phases both targets equal run and rise exactly. Math.round rounds 0.5
            // up, so run 2 with rise 4 moves its first horizontal cell in phase 1 (2 × 1 / 4 = 0.5
            // → 1).
            final int horizontalTarget = Math.round((float) phase * run / phases);
            final int verticalTarget = Math.round((float) phase * rise / phases);
            while (horizontalDone < horizontalTarget) {
                // Wood is placed at the turn cell whenever the path switches between horizontal
                // and vertical. previousAxis starts as null, so the first move does not add one.
                if (previousAxis != null && previousAxis != direction.getAxis()) {
                    b.wood(x, y, z);
                }
                x += direction.getStepX();
                z += direction.getStepZ();
                b.log(x, y, z, direction.getAxis());
                horizontalDone++;
                previousAxis = direction.getAxis();
            }
            while (verticalDone < verticalTarget) {
                if (previousAxis != null && previousAxis != Direction.Axis.Y) {
                    b.wood(x, y, z);
                }
                y++;
                b.log(x, y, z, Direction.Axis.Y);
                verticalDone++;
                previousAxis = Direction.Axis.Y;
            }
        }
        // The end cell always gets wood, which covers a path that finished on a log.
        b.wood(x, y, z);
    }

    /**
     * The tuft's position repeats steppedBranch's end-point arithmetic. If the branch walker's
     * reach changes, this tip calculation must change with it, or the leaves will detach from the
     * wood.
     */
    private static void pineLimb(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                 final Direction direction, final int run, final int rise, final int salt) {
        steppedBranch(b, x, y, z, direction, run, rise);
        final int tipX = x + direction.getStepX() * run;
        final int tipZ = z + direction.getStepZ() * run;
        pineTuft(b, tipX, y + rise, tipZ, direction, salt);
    }

    /**
     * This level variant uses the builder's straight branch. It places the tuft run cells along
     * the direction at the start height.
     */
    private static void pineLevelLimb(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                      final Direction direction, final int run, final int salt) {
        b.branch(x, y, z, direction, run);
        pineTuft(b, x + direction.getStepX() * run, y, z + direction.getStepZ() * run, direction, salt);
    }

    /**
     * Pine foliage: a cluster at the tip, another one ahead and one up, and a third to one side
     * and one down. A possible single leaf goes on the opposite side, one up. For salt 104 going
     * SOUTH: even salt gives side = 1, so sideX = -1 and sideZ = 0.
     */
    private static void pineTuft(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                 final Direction direction, final int salt) {
        // Even salts give +1 here, the reverse of the parity rule in spruceSpray.
        final int side = (salt & 1) == 0 ? 1 : -1;
        final int sideX = side * -direction.getStepZ();
        final int sideZ = side * direction.getStepX();
        b.leafCluster(x, y, z, 1, 1, 1, salt);
        b.leafCluster(x + direction.getStepX(), y + 1, z + direction.getStepZ(), 1, 1, 1, salt + 1);
        b.leafCluster(x + sideX, y - 1, z + sideZ, 1, 1, 1, salt + 2);
        // Bit 2 of the salt controls the extra leaf. For salt 104 the bit is clear, so that SOUTH
        // tuft also gets a leaf at (x+1, y+1, z).
        if ((salt & 2) == 0) {
            b.leaf(x - sideX, y + 1, z - sideZ);
        }
    }

    /**
     * A stepped alder branch capped with a lobe at the branch's end cell, which is computed the
     * same way as in pineLimb.
     */
    private static void alderStem(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                  final Direction direction, final int run, final int rise, final int salt) {
        steppedBranch(b, x, y, z, direction, run, rise);
        alderLobe(b, x + direction.getStepX() * run, y + rise, z + direction.getStepZ() * run, salt);
    }

    /**
     * A straight alder branch whose lobe sits run cells along the direction at the start height.
     */
    private static void alderArm(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                 final Direction direction, final int run, final int salt) {
        b.branch(x, y, z, direction, run);
        alderLobe(b, x + direction.getStepX() * run, y, z + direction.getStepZ() * run, salt);
    }

    /**
     * The lobe ignores the branch direction and takes its own direction from the salt.
     */
    private static void alderLobe(final TreeBlueprint.Builder b, final int x, final int y, final int z, final int salt) {
        // floorMod keeps the index in 0..3 even for negative salts. For salt 205, 205 mod 4 = 1
        // gives EAST.
        final Direction direction = switch (Math.floorMod(salt, 4)) {
            case 0 -> Direction.NORTH;
            case 1 -> Direction.EAST;
            case 2 -> Direction.SOUTH;
            default -> Direction.WEST;
        };
        // Bit 4 picks the side. Salt 205 has it set, so side = -1, and the EAST lobe's low cluster
        // lands at (x, y-1, z-1).
        final int side = (salt & 4) == 0 ? 1 : -1;
        final int sideX = side * -direction.getStepZ();
        final int sideZ = side * direction.getStepX();
        b.leafCluster(x, y, z, 1, 1, 1, salt);
        b.leafCluster(x + direction.getStepX(), y + 1, z + direction.getStepZ(), 1, 1, 1, salt + 1);
        b.leafCluster(x + sideX, y - 1, z + sideZ, 1, 1, 1, salt + 2);
    }

    /**
     * A stepped rowan branch, with the spray placed at the same computed end cell as in pineLimb.
     */
    private static void rowanStem(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                  final Direction direction, final int run, final int rise, final int salt) {
        steppedBranch(b, x, y, z, direction, run, rise);
        rowanSpray(b, x + direction.getStepX() * run, y + rise, z + direction.getStepZ() * run, direction, salt);
    }

    /**
     * A straight rowan branch, with the spray placed run cells along the direction at the start
     * height.
     */
    private static void rowanArm(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                 final Direction direction, final int run, final int salt) {
        b.branch(x, y, z, direction, run);
        rowanSpray(b, x + direction.getStepX() * run, y, z + direction.getStepZ() * run, direction, salt);
    }

    /**
     * Rowan foliage: a cluster at the tip, a second one cell up and shifted, and a single leaf one
     * cell down on the opposite side of that shift.
     */
    private static void rowanSpray(final TreeBlueprint.Builder b, final int x, final int y, final int z,
                                   final Direction direction, final int salt) {
        final int side = (salt & 1) == 0 ? 1 : -1;
        final int sideX = side * -direction.getStepZ();
        final int sideZ = side * direction.getStepX();
        // Bit 2 chooses whether the upper cluster leans forward along the branch (bit clear) or
        // sideways (bit set). For salt 305 going EAST, bit 2 is clear, so the cluster goes to
        // (x+1, y+1, z) and the leaf to (x-1, y-1, z).
        final int offsetX = (salt & 2) == 0 ? direction.getStepX() : sideX;
        final int offsetZ = (salt & 2) == 0 ? direction.getStepZ() : sideZ;
        b.leafCluster(x, y, z, 1, 1, 1, salt);
        b.leafCluster(x + offsetX, y + 1, z + offsetZ, 1, 1, 1, salt + 1);
        b.leaf(x - offsetX, y - 1, z - offsetZ);
    }

    /**
     * A linear scan used for the small dropSteps arrays. An empty array returns false.
     */
    private static boolean contains(final int[] values, final int target) {
        for (final int value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds four branches of equal length from one point, one in each horizontal direction.
     */
    private static void rootCross(final TreeBlueprint.Builder b, final int x, final int y, final int z, final int length) {
        b.branch(x, y, z, Direction.NORTH, length);
        b.branch(x, y, z, Direction.SOUTH, length);
        b.branch(x, y, z, Direction.WEST, length);
        b.branch(x, y, z, Direction.EAST, length);
    }

    /**
     * Adds trunk calls at the four 2×2 offsets. The (0,0) and (1,1) entries get the full height,
     * and the other two are one shorter. A height of 1 therefore gives those two entries 0.
     */
    private static void squareTrunks(final TreeBlueprint.Builder b, final int height) {
        b.trunk(0, 0, 0, height);
        b.trunk(1, 0, 0, height - 1);
        b.trunk(0, 1, 0, height - 1);
        b.trunk(1, 1, 0, height);
    }
}
