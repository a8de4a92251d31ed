// Stand-in for Minecraft's BlockBehaviour: block settings (Properties) and the overridable behaviour hooks.
package net.minecraft.world.level.block.state;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties properties;

	protected BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
	}

	protected boolean isRandomlyTicking(BlockState state) {
		return properties.isRandomlyTicking;
	}

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Block.box(0, 0, 0, 16, 16, 16);
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	/**
	 * Minecraft also refuses replacement when the held item is this block's own item, but this
	 * stub reads only the replaceable flag.
	 */
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		return properties.replaceable;
	}

	/**
	 * Minecraft's base method always returns empty fluid and each waterloggable block overrides
	 * it, while this stub maps WATERLOGGED to water for every block.
	 */
	protected FluidState getFluidState(BlockState state) {
		if (state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)) {
			return Fluids.WATER.defaultFluidState();
		}
		return Fluids.EMPTY.defaultFluidState();
	}

	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state;
	}

	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state;
	}

	protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
		return new ItemStack(((Block) this).asItem());
	}

	public Optional<ResourceKey<LootTable>> getLootTable() {
		if (properties.lootTableOverride != null) {
			return properties.lootTableOverride;
		}
		Identifier id = properties.id != null
				? properties.id.identifier()
				: BuiltInRegistries.BLOCK.getKey((Block) this);
		return Optional.of(ResourceKey.create(Registries.LOOT_TABLE, id.withPrefix("blocks/")));
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
	}

	public static class Properties {
		SoundType soundType = SoundType.STONE;
		boolean hasCollision = true;
		boolean forceSolidOn;
		boolean forceSolidOff;
		boolean isRandomlyTicking;
		boolean replaceable;
		ResourceKey<Block> id;
		Optional<ResourceKey<LootTable>> lootTableOverride;
		String descriptionOverride;

		private Properties() {
		}

		public static Properties of() {
			return new Properties();
		}

		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties from = block.properties;
			Properties copy = new Properties();
			copy.soundType = from.soundType;
			copy.hasCollision = from.hasCollision;
			copy.forceSolidOn = from.forceSolidOn;
			copy.forceSolidOff = from.forceSolidOff;
			copy.isRandomlyTicking = from.isRandomlyTicking;
			copy.replaceable = from.replaceable;
			return copy;
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		/**
		 * This setter and the others that only return this store nothing, so map colour,
		 * instrument, strength, instabreak, occlusion, lava ignition, tool needs, push reaction
		 * and the spawn, suffocation, view and redstone predicates have no effect in this stub.
		 */
		public Properties mapColor(MapColor color) {
			return this;
		}

		public Properties mapColor(Function<BlockState, MapColor> color) {
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			return this;
		}

		public Properties strength(float strength) {
			return this;
		}

		public Properties instabreak() {
			return this;
		}

		public Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties noCollision() {
			this.hasCollision = false;
			return this;
		}

		public Properties noOcclusion() {
			return this;
		}

		public Properties ignitedByLava() {
			return this;
		}

		public Properties forceSolidOn() {
			this.forceSolidOn = true;
			return this;
		}

		public Properties forceSolidOff() {
			this.forceSolidOff = true;
			return this;
		}

		public Properties randomTicks() {
			this.isRandomlyTicking = true;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			return this;
		}

		public Properties pushReaction(PushReaction pushReaction) {
			return this;
		}

		public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
			return this;
		}

		public Properties isSuffocating(StatePredicate predicate) {
			return this;
		}

		public Properties isViewBlocking(StatePredicate predicate) {
			return this;
		}

		public Properties isRedstoneConductor(StatePredicate predicate) {
			return this;
		}

		public Properties overrideLootTable(Optional<ResourceKey<LootTable>> lootTable) {
			this.lootTableOverride = lootTable;
			return this;
		}

		public Properties overrideDescription(String descriptionId) {
			this.descriptionOverride = descriptionId;
			return this;
		}

		public SoundType soundType() {
			return soundType;
		}

		public String effectiveDescriptionId() {
			return descriptionOverride != null ? descriptionOverride : id == null ? null : id.identifier().toLanguageKey("block");
		}
	}
}
