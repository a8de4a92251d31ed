// Stand-in for Minecraft's BoneMealItem: used on a bone-mealable block that can grow, it uses one and may grow it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = level.getBlockState(pos);
		if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state)) {
			// Blocks that are not bone-mealable just pass here, while the game would also try to
			// grow water plants at the clicked face.
			return InteractionResult.PASS;
		}
		if (level instanceof ServerLevel serverLevel) {
			if (block.isBonemealSuccess(level, level.getRandom(), pos, state)) {
				block.performBonemeal(serverLevel, level.getRandom(), pos, state);
			}
			context.getItemInHand().shrink(1);
		}
		return InteractionResult.SUCCESS;
	}
}
