// Stand-in for Minecraft's BlockPredicate (advancements): matches a block in the level by block and state properties.
package net.minecraft.advancements.criterion;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockPredicate(Optional<HolderSet<Block>> blocks, Optional<StatePropertiesPredicate> properties) {
    private static final Codec<HolderSet<Block>> BLOCKS_CODEC = Codec.of(set -> {
        JsonArray array = new JsonArray();
        set.forEach(h -> array.add(h.getRegisteredName()));
        return array;
    }, json -> {
        List<String> ids = json.isJsonArray() ? Codec.STRING.listOf().decode(json) : List.of(Codec.STRING.decode(json));
        return HolderSet.direct(ids.stream().map(id -> (Holder<Block>) BuiltInRegistries.BLOCK.get(Identifier.parse(id))
                .orElseThrow(() -> new IllegalArgumentException("Unknown block " + id))).toList());
    });

    public static final Codec<BlockPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BLOCKS_CODEC.optionalFieldOf("blocks").forGetter(BlockPredicate::blocks),
            StatePropertiesPredicate.CODEC.optionalFieldOf("state").forGetter(BlockPredicate::properties)
    ).apply(instance, BlockPredicate::new));

    public boolean matches(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (blocks.isPresent() && blocks.get().stream().noneMatch(h -> h.value() == state.getBlock())) {
            return false;
        }
        return properties.map(p -> p.matches(state)).orElse(true);
    }

    public static final class Builder {
        private Optional<HolderSet<Block>> blocks = Optional.empty();
        private Optional<StatePropertiesPredicate> properties = Optional.empty();

        private Builder() {
        }

        public static Builder block() {
            return new Builder();
        }

        public Builder of(HolderGetter<Block> lookup, Block... blocks) {
            this.blocks = Optional.of(HolderSet.direct(Arrays.stream(blocks)
                    .map(b -> (Holder<Block>) lookup.getOrThrow(BuiltInRegistries.BLOCK.getResourceKey(b)
                            .orElseThrow(() -> new IllegalStateException("Unregistered block " + b))))
                    .toList()));
            return this;
        }

        public Builder setProperties(StatePropertiesPredicate.Builder properties) {
            this.properties = properties.build();
            return this;
        }

        public BlockPredicate build() {
            return new BlockPredicate(blocks, properties);
        }
    }
}
