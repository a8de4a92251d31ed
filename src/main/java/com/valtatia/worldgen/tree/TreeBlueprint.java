/*
 * Defines an authored tree shape as block offsets from an anchor, built through a fluent Builder
 * and turned into world positions at placement time. Builder calls such as trunk, branch and
 * leafCluster record nodes in a map keyed by position, where higher-priority parts win. build
 * checks that the structural blocks form one face-connected piece touching layer 0 and that every
 * leaf lies within six steps of wood, then stores each leaf's distance. transform and
 * transformGroundContacts apply the same mirror-then-rotate mapping inside the footprint and add
 * the world origin.
 */
package com.valtatia.worldgen.tree;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public final class TreeBlueprint {
    public enum Species { NORWAY_SPRUCE, SCOTS_PINE, ROWAN, ALDER }
    /**
     * Priority decides overwrites in Builder.put: wood beats log, log beats leaf, and an equal
     * part replaces the earlier one.
     */
    public enum Part { LEAF(0), LOG(1), WOOD(2); private final int priority; Part(int priority){this.priority=priority;} }

    /**
     * In a built blueprint leafDistance is 0 for log and wood; for leaves it is the breadth-first
     * distance to the nearest structural block, from 1 to 6.
     */
    public record Node(BlockPos offset, Part part, Direction.Axis axis, int leafDistance) {}
    public record TransformedNode(BlockPos pos, Part part, Direction.Axis axis, int leafDistance) {}

    private final String id;
    private final Species species;
    /**
     * Either 1 or 2; rotation and mirroring pivot inside this square, so a 2x2 base stays on the
     * same four columns.
     */
    private final int footprintSize;
    private final boolean allowMirror;
    private final List<Node> nodes;
    /**
     * Offsets of the log or wood nodes at y 0, the lowest allowed layer.
     */
    private final Set<BlockPos> groundContacts;
    /**
     * minY is always 0 in a built blueprint, because put rejects negative y and build requires a
     * structural node at y 0.
     */
    private final int minY;
    private final int maxY;

    private TreeBlueprint(String id, Species species, int footprintSize, boolean allowMirror, List<Node> nodes, Set<BlockPos> groundContacts, int minY, int maxY) {
        this.id = id;
        this.species = species;
        this.footprintSize = footprintSize;
        this.allowMirror = allowMirror;
        this.nodes = List.copyOf(nodes);
        this.groundContacts = Set.copyOf(groundContacts);
        this.minY = minY;
        this.maxY = maxY;
    }

    public String id() { return id; }
    public Species species() { return species; }
    public boolean allowMirror() { return allowMirror; }
    public int minY() { return minY; }
    public int maxY() { return maxY; }

    /**
     * Log and wood axes swap X and Z on odd turns. The leaf distance is carried over unchanged,
     * because rotation and mirroring keep face adjacency.
     */
    public List<TransformedNode> transform(BlockPos origin, int quarterTurns, boolean mirrored) {
        List<TransformedNode> result = new ArrayList<>(nodes.size());
        for (Node node : nodes) {
            BlockPos transformed = transformOffset(node.offset(), quarterTurns, mirrored);
            result.add(new TransformedNode(
                origin.offset(transformed),
                node.part(),
                transformAxis(node.axis(), quarterTurns),
                node.leafDistance()));
        }
        // Wood first, leaves last; each group bottom-up
        result.sort(Comparator
            .comparingInt((TransformedNode node) -> node.part() == Part.LEAF ? 1 : 0)
            .thenComparingInt(node -> node.pos().getY()));
        return result;
    }

    /**
     * Uses the same mapping as transform, so the contacts coincide with the transformed grounded
     * nodes.
     */
    public Set<BlockPos> transformGroundContacts(BlockPos origin, int quarterTurns, boolean mirrored) {
        Set<BlockPos> result = new HashSet<>();
        for (BlockPos contact : groundContacts) {
            result.add(origin.offset(transformOffset(contact, quarterTurns, mirrored)));
        }
        return result;
    }

    /**
     * Mirroring reflects x across the footprint, then the quarter turn is applied; y is untouched.
     * Example with footprint 1 (span 0): offset (2, 5, 0) at one turn becomes (0, 5, 2), and
     * mirrored at zero turns it becomes (-2, 5, 0). With footprint 2, every turn keeps base
     * columns 0..1 inside 0..1.
     */
    private BlockPos transformOffset(BlockPos offset, int quarterTurns, boolean mirrored) {
        // floorMod keeps negative turn counts in 0..3, so -1 behaves as 3.
        int turns = Math.floorMod(quarterTurns, 4);
        int x = mirrored ? footprintSize - 1 - offset.getX() : offset.getX();
        int z = offset.getZ();
        int span = footprintSize - 1;
        return switch (turns) {
            case 1 -> new BlockPos(span - z, offset.getY(), x);
            case 2 -> new BlockPos(span - x, offset.getY(), span - z);
            case 3 -> new BlockPos(z, offset.getY(), span - x);
            default -> new BlockPos(x, offset.getY(), z);
        };
    }

    /**
     * Y is never changed, and mirroring does not affect axes, so only the turn count matters.
     */
    private static Direction.Axis transformAxis(Direction.Axis axis, int quarterTurns) {
        boolean oddTurn = (Math.floorMod(quarterTurns, 4) & 1) == 1;
        if (!oddTurn) {
            return axis;
        }
        if (axis == Direction.Axis.X) {
            return Direction.Axis.Z;
        }
        if (axis == Direction.Axis.Z) {
            return Direction.Axis.X;
        }
        return axis;
    }

    public static Builder builder(String id, Species species) {
        return new Builder(id, species);
    }

    public static final class Builder {
        private final String id;
        private final Species species;
        /**
         * LinkedHashMap keeps the first insertion order for each position even when a later part
         * overwrites it, and that order carries into the built node list.
         */
        private final Map<BlockPos, Node> nodes = new LinkedHashMap<>();
        private int footprintSize = 1;
        private boolean allowMirror;

        private Builder(String id, Species species) {
            if (id == null || id.isBlank()) {
                throw new IllegalArgumentException("Blueprint id cannot be blank");
            }
            this.id = id;
            this.species = species;
        }

        public Builder footprintSize(int footprintSize) {
            if (footprintSize != 1 && footprintSize != 2) {
                throw new IllegalArgumentException("Tree footprint anchor must be 1x1 or 2x2: " + id);
            }
            this.footprintSize = footprintSize;
            return this;
        }
        public Builder allowMirror() { allowMirror = true; return this; }

        public Builder log(int x, int y, int z, Direction.Axis axis) { return put(x, y, z, Part.LOG, axis); }
        public Builder wood(int x, int y, int z) { return put(x, y, z, Part.WOOD, Direction.Axis.Y); }
        public Builder leaf(int x, int y, int z) { return put(x, y, z, Part.LEAF, Direction.Axis.Y); }

        /**
         * A leaf gets a placeholder distance of 7 here; build replaces it with the measured value.
         */
        private Builder put(int x, int y, int z, Part part, Direction.Axis axis) {
            if (y < 0) {
                throw new IllegalArgumentException("Blueprint nodes cannot be below the anchor: " + id);
            }
            BlockPos pos = new BlockPos(x, y, z);
            Node existing = nodes.get(pos);
            // Higher-priority parts overwrite lower ones at the same position
            if (existing == null || part.priority >= existing.part().priority) {
                nodes.put(pos, new Node(pos, part, axis, part == Part.LEAF ? 7 : 0));
            }
            return this;
        }

        /**
         * Places height minus one Y-axis logs from baseY and caps the top with wood; for example
         * baseY 0 and height 4 give logs at 0, 1 and 2 and wood at 3.
         */
        public Builder trunk(int x, int z, int baseY, int height) {
            if (height < 2) {
                throw new IllegalArgumentException("Trunks need at least two blocks: " + id);
            }
            for (int y = baseY; y < baseY + height - 1; y++) {
                log(x, y, z, Direction.Axis.Y);
            }
            wood(x, baseY + height - 1, z);
            return this;
        }

        /**
         * Unlike trunk, all height blocks are logs, with no wood cap.
         */
        public Builder snappedTrunk(int x, int z, int baseY, int height) {
            if (height < 2) {
                throw new IllegalArgumentException("Snapped trunks need at least two blocks: " + id);
            }
            for (int y = baseY; y < baseY + height; y++) {
                log(x, y, z, Direction.Axis.Y);
            }
            return this;
        }

        /**
         * Puts wood at the start (overwriting a trunk log there by priority), logs along the
         * direction's axis, and wood at the tip. For example, length 3 eastward gives wood at x,
         * logs at x+1 and x+2, and wood at x+3, while length 1 gives two wood blocks.
         */
        public Builder branch(int startX, int y, int startZ, Direction direction, int length) {
            requireHorizontal(direction);
            if (length < 1) {
                throw new IllegalArgumentException("Branch length must be positive: " + id);
            }
            wood(startX, y, startZ);
            for (int i = 1; i <= length; i++) {
                int x = startX + direction.getStepX() * i;
                int z = startZ + direction.getStepZ() * i;
                if (i == length) {
                    wood(x, y, z);
                } else {
                    log(x, y, z, direction.getAxis());
                }
            }
            return this;
        }

        /**
         * Runs like branch, then climbs straight up from the horizontal end. For example,
         * horizontal 2 and rise 2 give wood at the start, a log at +1, wood at +2, a Y-axis log
         * one above it and wood two above.
         */
        public Builder risingBranch(int startX, int y, int startZ, Direction direction, int horizontal, int rise) {
            requireHorizontal(direction);
            if (horizontal < 1 || rise < 1) {
                throw new IllegalArgumentException("Rising branches need positive run and rise: " + id);
            }
            wood(startX, y, startZ);
            int endX = startX;
            int endZ = startZ;
            for (int i = 1; i <= horizontal; i++) {
                endX = startX + direction.getStepX() * i;
                endZ = startZ + direction.getStepZ() * i;
                if (i == horizontal) {
                    wood(endX, y, endZ);
                } else {
                    log(endX, y, endZ, direction.getAxis());
                }
            }
            for (int dy = 1; dy <= rise; dy++) {
                if (dy == rise) {
                    wood(endX, y + dy, endZ);
                } else {
                    log(endX, y + dy, endZ, Direction.Axis.Y);
                }
            }
            return this;
        }

        /**
         * Fills an ellipsoid around the center. The 0.35 padding on each radius lets the outermost
         * cells on the axes pass: radius 2 puts x = 2 at a squared normalized distance of about
         * 0.72, inside the bound but in the shell. Leaves never displace existing log or wood
         * nodes, because of priority.
         */
        public Builder leafCluster(int centerX, int centerY, int centerZ, int radiusX, int radiusY, int radiusZ, int salt) {
            for (int y = -radiusY; y <= radiusY; y++) {
                for (int x = -radiusX; x <= radiusX; x++) {
                    for (int z = -radiusZ; z <= radiusZ; z++) {
                        double nx = x / (radiusX + 0.35);
                        double ny = y / (radiusY + 0.35);
                        double nz = z / (radiusZ + 0.35);
                        double distance = nx * nx + ny * ny + nz * nz;
                        if (distance > 1.0D) {
                            continue;
                        }
                        // Deterministically thin out the outer shell of the ellipsoid
                        int edgeHash = Math.floorMod(
                            ((centerX + x) * 734287) ^ ((centerY + y) * 912271)
                                ^ ((centerZ + z) * 438289) ^ (salt * 19937), 11);
                        // Shell cells (squared distance over 0.70) are dropped when the hash mod
                        // 11 is 0 or 1, about 2 in 11. The hash uses blueprint coordinates and
                        // salt, so the same calls always produce the same shape.
                        if (distance > 0.70D && edgeHash < 2) {
                            continue;
                        }
                        leaf(centerX + x, centerY + y, centerZ + z);
                    }
                }
            }
            return this;
        }

        /**
         * Leaf distances come from validateAndMeasure, which throws on disconnected structure or
         * distant leaves before anything is finalized. Ground contacts are the non-leaf nodes at y
         * 0, so a blueprint whose only wood is raised above 0 is rejected.
         */
        public TreeBlueprint build() {
            if (nodes.isEmpty()) {
                throw new IllegalArgumentException("Empty tree blueprint: " + id);
            }
            Map<BlockPos, Integer> leafDistances = validateAndMeasure();
            List<Node> finalized = new ArrayList<>(nodes.size());
            Set<BlockPos> contacts = new HashSet<>();
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (Node node : nodes.values()) {
                int distance = node.part() == Part.LEAF ? leafDistances.get(node.offset()) : 0;
                finalized.add(new Node(node.offset(), node.part(), node.axis(), distance));
                minY = Math.min(minY, node.offset().getY());
                maxY = Math.max(maxY, node.offset().getY());
                if (node.part() != Part.LEAF && node.offset().getY() == 0) {
                    contacts.add(node.offset());
                }
            }
            if (contacts.isEmpty()) {
                throw new IllegalArgumentException("Blueprint has no grounded trunk/root: " + id);
            }
            return new TreeBlueprint(id, species, footprintSize, allowMirror, finalized, contacts, minY, maxY);
        }

        /**
         * First checks that all log and wood nodes form one piece under six-direction face
         * adjacency, starting a breadth-first search from any structural node.
         */
        private Map<BlockPos, Integer> validateAndMeasure() {
            Set<BlockPos> structural = new HashSet<>();
            for (Node node : nodes.values()) {
                if (node.part() != Part.LEAF) {
                    structural.add(node.offset());
                }
            }
            if (structural.isEmpty()) {
                throw new IllegalArgumentException("Blueprint has no trunk: " + id);
            }

            Set<BlockPos> connected = new HashSet<>();
            ArrayDeque<BlockPos> structuralQueue = new ArrayDeque<>();
            BlockPos first = structural.iterator().next();
            connected.add(first);
            structuralQueue.add(first);
            while (!structuralQueue.isEmpty()) {
                BlockPos pos = structuralQueue.removeFirst();
                for (Direction direction : Direction.values()) {
                    BlockPos next = pos.relative(direction);
                    if (structural.contains(next) && connected.add(next)) {
                        structuralQueue.add(next);
                    }
                }
            }
            if (connected.size() != structural.size()) {
                throw new IllegalArgumentException("Disconnected trunk/branch geometry in " + id);
            }

            // Breadth-first leaf distance from wood, matching vanilla leaf decay
            Map<BlockPos, Integer> distances = new HashMap<>();
            ArrayDeque<BlockPos> leafQueue = new ArrayDeque<>();
            // Multi-source search: every leaf touching structure starts at 1, and putIfAbsent
            // keeps a leaf that touches two logs from being queued twice.
            for (BlockPos log : structural) {
                for (Direction direction : Direction.values()) {
                    BlockPos leaf = log.relative(direction);
                    Node node = nodes.get(leaf);
                    if (node != null && node.part() == Part.LEAF && distances.putIfAbsent(leaf, 1) == null) {
                        leafQueue.add(leaf);
                    }
                }
            }
            while (!leafQueue.isEmpty()) {
                BlockPos pos = leafQueue.removeFirst();
                int distance = distances.get(pos);
                // Leaves at 6 do not spread further, so no leaf is assigned more than 6; a leaf
                // reachable only at 7 or more stays unmeasured.
                if (distance >= 6) {
                    continue;
                }
                for (Direction direction : Direction.values()) {
                    BlockPos next = pos.relative(direction);
                    Node node = nodes.get(next);
                    if (node != null && node.part() == Part.LEAF && !distances.containsKey(next)) {
                        distances.put(next, distance + 1);
                        leafQueue.add(next);
                    }
                }
            }
            // Example: in a leaf chain whose far end is seven steps from wood, that end is missing
            // from distances, so the counts differ and build fails.
            long leafCount = nodes.values().stream().filter(node -> node.part() == Part.LEAF).count();
            if (distances.size() != leafCount) {
                throw new IllegalArgumentException("Leaves farther than six blocks from wood in " + id);
            }
            return distances;
        }

        private static void requireHorizontal(Direction direction) {
            if (direction.getAxis() == Direction.Axis.Y) {
                throw new IllegalArgumentException("Tree branches must be horizontal");
            }
        }
    }
}
