// Stand-in for Minecraft's BlockPredicate: a test of the block at a position (plus an offset) in a world being generated.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    /** {"type": predicate type id, ...the predicate's fields}. */
    Codec<BlockPredicate> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(BlockPredicate value) {
            JsonObject object = new JsonObject();
            object.addProperty("type", value.typeId());
            value.encodeFields(object);
            return object;
        }

        @Override
        public BlockPredicate decode(JsonElement json) {
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) {
                throw new IllegalArgumentException("Block predicate needs an object with a type: " + json);
            }
            String type = json.getAsJsonObject().get("type").getAsString();
            MapCodec<? extends BlockPredicate> codec = switch (type.contains(":") ? type : "minecraft:" + type) {
                case "minecraft:matching_blocks" -> MatchingBlocksPredicate.CODEC;
                case "minecraft:matching_fluids" -> MatchingFluidsPredicate.CODEC;
                case "minecraft:would_survive" -> WouldSurvivePredicate.CODEC;
                case "minecraft:all_of" -> AllOfPredicate.CODEC;
                default -> throw new IllegalArgumentException("Unknown block predicate type: " + type);
            };
            return codec.decode(json.getAsJsonObject());
        }
    };

    /** The offset as [x, y, z]; left out when zero. */
    Codec<Vec3i> OFFSET_CODEC = BlockPos.CODEC.xmap(pos -> (Vec3i) pos, BlockPos::new);

    BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

    String typeId();

    void encodeFields(JsonObject into);

    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
        return new MatchingBlocksPredicate(offset, blocks);
    }

    static BlockPredicate matchesBlocks(List<Block> blocks) {
        return matchesBlocks(Vec3i.ZERO, blocks);
    }

    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
        return matchesBlocks(offset, List.of(blocks));
    }

    static BlockPredicate matchesBlocks(Block... blocks) {
        return matchesBlocks(Vec3i.ZERO, blocks);
    }

    static BlockPredicate matchesFluids(Fluid... fluids) {
        return new MatchingFluidsPredicate(Vec3i.ZERO, List.of(fluids));
    }

    static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
        return new WouldSurvivePredicate(offset, state);
    }

    static BlockPredicate allOf(BlockPredicate... predicates) {
        return new AllOfPredicate(List.of(predicates));
    }
}
