package com.valtatia.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A low berry bush (cloudberry, lingonberry) that ripens from age 0 to 3. Picked by hand at age 2
 * or 3 it drops its harvest loot table and goes back to age 1. Its berries plant it.
 */
public class VLBerryBushBlock extends VegetationBlock implements BonemealableBlock {
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    /** Picking is possible from this age on. */
    private static final int FIRST_RIPE_AGE = 2;
    /** A picked bush goes back to this age, not to 0, so it ripens again sooner. */
    private static final int PICKED_AGE = 1;
    /** One random tick in this many grows the bush by one age. */
    private static final int GROWTH_CHANCE = 5;

    private final Supplier<? extends ItemLike> berries;
    private final ResourceKey<LootTable> harvestLootTable;

    /**
     * The berries item is registered after the block, so it is only looked up when first asked for.
     * The loot table decides how many berries a pick gives at each age.
     */
    public VLBerryBushBlock(Supplier<? extends ItemLike> berries, ResourceKey<LootTable> harvestLootTable,
            BlockBehaviour.Properties properties) {
        super(properties);
        this.berries = berries;
        this.harvestLootTable = harvestLootTable;
        registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        if (age < MAX_AGE && random.nextInt(GROWTH_CHANCE) == 0) {
            BlockState grown = state.setValue(AGE, age + 1);
            level.setBlock(pos, grown, 2);
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(null, grown));
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        if (state.getValue(AGE) < FIRST_RIPE_AGE) {
            return InteractionResult.PASS;
        }
        // The client only reports the use; the server rolls the drops and changes the bush.
        if (level instanceof ServerLevel serverLevel) {
            dropHarvest(serverLevel, pos, state, player);
            serverLevel.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS,
                    1.0F, 0.8F + serverLevel.getRandom().nextFloat() * 0.4F);
            BlockState picked = state.setValue(AGE, PICKED_AGE);
            serverLevel.setBlock(pos, picked, 2);
            serverLevel.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, picked));
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Rolls the harvest table with the bush's state, its position, the player's main-hand item as
     * the tool and the player, and drops every stack at the bush.
     */
    private void dropHarvest(ServerLevel level, BlockPos pos, BlockState state, Player player) {
        LootTable table = level.getServer().reloadableRegistries().getLootTable(this.harvestLootTable);
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.BLOCK_STATE, state)
                .withParameter(LootContextParams.ORIGIN, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))
                .withParameter(LootContextParams.TOOL, player.getMainHandItem())
                .withParameter(LootContextParams.THIS_ENTITY, player)
                .create(LootContextParamSets.BLOCK_INTERACT);
        table.getRandomItems(params, stack -> Block.popResource(level, pos, stack));
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(this.berries.get());
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(MAX_AGE, state.getValue(AGE) + 1);
        level.setBlock(pos, state.setValue(AGE, age), 2);
    }
}
