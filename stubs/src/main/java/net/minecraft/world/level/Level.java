// Stand-in for Minecraft's Level: block states and block entities in maps (air where unset), biomes per column, entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * A world with every chunk loaded and full light. Every member is concrete, so a test makes a
 * client-side level with {@code new Level(true) {}}; {@link net.minecraft.server.level.ServerLevel}
 * is the server's.
 */
public abstract class Level implements LevelAccessor {
    public static final int SEA_LEVEL = 63;
    public static final int MIN_Y = -64;
    public static final int HEIGHT = 384;

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private @Nullable Holder<Biome> defaultBiome;
    private @Nullable DamageSources damageSources;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /** The running server's registries (data packs included). */
    public HolderLookup.Provider registryAccess() {
        return MinecraftServer.current().registryAccess();
    }

    public RandomSource getRandom() {
        return random;
    }

    // --- blocks ---

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Stores the state (a block entity comes and goes with its block) and, on the server, runs the
     * new state's {@code onPlace}; false when outside the build height or nothing changed. No
     * neighbour updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInsideBuildHeight(pos)) {
            return false;
        }
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(at);
        } else {
            blocks.put(at, state);
        }
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(at);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(at, state);
                if (blockEntity != null) {
                    blockEntities.put(at, blockEntity);
                }
            }
        }
        if (!clientSide) {
            state.onPlace(this, at, old, false);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, null);
    }

    /** Removes the block; with {@code dropBlock} a server level drops its loot (rolled without a tool). */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        BlockEntity blockEntity = getBlockEntity(pos);
        boolean removed = setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        if (removed && dropBlock) {
            Block.dropResources(state, this, pos, blockEntity, breaker, ItemStack.EMPTY);
        }
        return removed;
    }

    // --- height, chunks, sky, biomes ---

    public int getMinY() {
        return MIN_Y;
    }

    public int getHeight() {
        return HEIGHT;
    }

    public int getSeaLevel() {
        return SEA_LEVEL;
    }

    /** One above the highest block the heightmap type counts in the column, or the min Y. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        String name = type.name();
        for (int y = MIN_Y + HEIGHT - 1; y >= MIN_Y; y--) {
            BlockState state = blocks.get(new BlockPos(x, y, z));
            if (state != null && counts(name, state)) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    /** WORLD_SURFACE: any block; OCEAN_FLOOR: blocks motion; MOTION_BLOCKING: blocks motion or holds fluid. */
    private static boolean counts(String heightmap, BlockState state) {
        if (heightmap.startsWith("WORLD_SURFACE")) {
            return !state.isAir();
        }
        if (heightmap.startsWith("OCEAN_FLOOR")) {
            return state.blocksMotion();
        }
        boolean blocking = state.blocksMotion() || !state.getFluidState().isEmpty();
        if (heightmap.equals("MOTION_BLOCKING_NO_LEAVES")) {
            return blocking && !state.is(BlockTags.LEAVES);
        }
        return blocking;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        Holder<Biome> biome = biomes.get(columnKey(pos.getX(), pos.getZ()));
        if (biome != null) {
            return biome;
        }
        if (defaultBiome == null) {
            defaultBiome = MinecraftServer.current().biome(Biomes.PLAINS);
        }
        return defaultBiome;
    }

    /** Sets the biome of the whole column at {@code pos}. */
    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        biomes.put(columnKey(pos.getX(), pos.getZ()), biome);
    }

    /** Sets the biome of the whole column at {@code pos}, looked up in the world's data. */
    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        setBiome(pos, MinecraftServer.current().biome(biome));
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
    }

    // --- entities ---

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** The entities still in the world (removed ones are dropped). */
    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return List.copyOf(entities);
    }

    public @Nullable Entity getEntity(int id) {
        for (Entity entity : getAllEntities()) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity != except && entity.getBoundingBox().intersects(box) && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources(registryAccess());
        }
        return damageSources;
    }

    // --- no-ops: sound and game events ---

    public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category,
            float volume, float pitch) {
    }

    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound,
            SoundSource category, float volume, float pitch) {
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
    }
}
