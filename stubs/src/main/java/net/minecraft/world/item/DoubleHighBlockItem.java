// Stand-in for Minecraft's DoubleHighBlockItem: places a two-block-tall block (a door), clearing the space above first.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /** The block's own placement (the door's setPlacedBy) then fills the upper half. */
    @Override
    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        Level level = context.getLevel();
        BlockPos above = context.getClickedPos().above();
        level.setBlock(above, Blocks.AIR.defaultBlockState(), 27);
        return super.placeBlock(context, state);
    }
}
