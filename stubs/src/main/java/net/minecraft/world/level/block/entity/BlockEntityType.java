// Stand-in for Minecraft's BlockEntityType: makes block entities and lists the blocks that may hold them.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockEntityType<T extends BlockEntity> {
    /** Vanilla's sign types, listing no blocks here (the stand-in has no vanilla signs). */
    public static final BlockEntityType<SignBlockEntity> SIGN = register("sign", SignBlockEntity::new);
    public static final BlockEntityType<HangingSignBlockEntity> HANGING_SIGN = register("hanging_sign", HangingSignBlockEntity::new);

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = Set.copyOf(validBlocks);
    }

    private static <T extends BlockEntity> BlockEntityType<T> register(String name, BlockEntitySupplier<? extends T> factory) {
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.withDefaultNamespace(name),
                new BlockEntityType<>(factory, Set.of()));
    }

    /** A new entity, or null when the state's block is not listed. */
    @Nullable
    public T create(BlockPos pos, BlockState state) {
        return isValid(state) ? this.factory.create(pos, state) : null;
    }

    public boolean isValid(BlockState state) {
        return this.validBlocks.contains(state.getBlock());
    }

    public Set<Block> getValidBlocks() {
        return this.validBlocks;
    }

    @Override
    public String toString() {
        Identifier id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(this);
        return "BlockEntityType{" + (id != null ? id : "unregistered") + "}";
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
