// Stand-in for Minecraft's BlockItem: an item that places its block where it is used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		InteractionResult result = place(new BlockPlaceContext(context));
		if (!result.consumesAction() && getFoodProperties() != null && context.getPlayer() != null) {
			return use(context.getLevel(), context.getPlayer(), context.getHand());
		}
		return result;
	}

	public InteractionResult place(BlockPlaceContext context) {
		if (!context.canPlace()) {
			return InteractionResult.FAIL;
		}
		BlockState state = getPlacementState(context);
		if (state == null || !placeBlock(context, state)) {
			return InteractionResult.FAIL;
		}
		BlockPos pos = context.getClickedPos();
		Level level = context.getLevel();
		Player player = context.getPlayer();
		ItemStack stack = context.getItemInHand();
		BlockState placed = level.getBlockState(pos);
		if (placed.is(state.getBlock())) {
			placed.getBlock().setPlacedBy(level, pos, placed, player, stack);
		}
		// Unlike the game, placing plays no sound, sends no game event and copies no block-entity
		// data from the stack.
		stack.consume(1, player);
		return InteractionResult.SUCCESS;
	}

	protected @Nullable BlockState getPlacementState(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		return state != null && canPlace(context, state) ? state : null;
	}

	protected boolean canPlace(BlockPlaceContext context, BlockState state) {
		// Only survival is checked; the game's BlockItem also refuses a state whose shape would
		// overlap an entity.
		return state.canSurvive(context.getLevel(), context.getClickedPos());
	}

	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		return context.getLevel().setBlock(context.getClickedPos(), state, 11);
	}
}
