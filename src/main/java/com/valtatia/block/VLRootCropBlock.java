package com.valtatia.block;

import com.valtatia.advancement.VLCriteria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A root crop (turnips, cabbages) that ages 0 to 7 on farmland. Its seed item plants it and is what
 * it clones to. Breaking it fully grown is a harvest feat for the breaking player.
 */
public class VLRootCropBlock extends CropBlock {
    /**
     * The seed item is registered after the block, so it is only looked up when first asked for.
     */
    private final Supplier<? extends ItemLike> seeds;

    public VLRootCropBlock(Supplier<? extends ItemLike> seeds, BlockBehaviour.Properties properties) {
        super(properties);
        this.seeds = seeds;
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return this.seeds.get();
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // awardCropHarvest grants nothing below the last age and nothing to a client-side player.
        VLCriteria.awardCropHarvest(this, state, player);
        return super.playerWillDestroy(level, pos, state, player);
    }
}
