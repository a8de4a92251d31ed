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
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public abstract class Level implements LevelAccessor {
	private final boolean clientSide;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private @Nullable DamageSources damageSources;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public HolderLookup.Provider registryAccess() {
		return MinecraftServer.current().registryAccess();
	}

	public RandomSource getRandom() {
		return random;
	}

	public BlockState getBlockState(BlockPos pos) {
		// Unset positions, even outside build height, read as air here; the game gives void air
		// outside it.
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The flags are ignored and no neighbour updates run, unlike the game.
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

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		// Always leaves air here; the game leaves the block's fluid, such as water.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public int getMinY() {
		return -64;
	}

	public int getHeight() {
		return 384;
	}

	public int getSeaLevel() {
		return 63;
	}

	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMinY() + getHeight() - 1; y >= getMinY(); y--) {
			BlockState state = blocks.get(new BlockPos(x, y, z));
			// Leaves still count for MOTION_BLOCKING_NO_LEAVES here, unlike the game.
			if (state != null && (type.name().startsWith("WORLD_SURFACE") ? !state.isAir() : state.blocksMotion()
					|| !type.name().startsWith("OCEAN_FLOOR") && !state.getFluidState().isEmpty())) {
				return y + 1;
			}
		}
		return getMinY();
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		// One biome per x,z column here; the game's biomes can vary with height.
		return biomes.getOrDefault(new BlockPos(pos.getX(), 0, pos.getZ()), Holder.Reference.byKey(Biomes.PLAINS));
	}

	public void setBiome(BlockPos pos, Holder<Biome> biome) {
		biomes.put(new BlockPos(pos.getX(), 0, pos.getZ()), biome);
	}

	public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
		setBiome(pos, Holder.Reference.byKey(biome));
	}

	public boolean addFreshEntity(Entity entity) {
		if (!entities.contains(entity)) {
			entities.add(entity);
		}
		return true;
	}

	public List<Entity> getAllEntities() {
		entities.removeIf(Entity::isRemoved);
		return List.copyOf(entities);
	}

	public @Nullable Entity getEntity(int id) {
		return getAllEntities().stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
	}

	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		return getAllEntities().stream()
				.filter(entity -> entity != except && entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}

	public DamageSources damageSources() {
		if (damageSources == null) {
			damageSources = new DamageSources(registryAccess());
		}
		return damageSources;
	}

	/**
	 * Sounds and game events do nothing in this stub, unlike the game.
	 */
	public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category,
			float volume, float pitch) {
	}

	public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound,
			SoundSource category, float volume, float pitch) {
	}

	public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
	}
}
