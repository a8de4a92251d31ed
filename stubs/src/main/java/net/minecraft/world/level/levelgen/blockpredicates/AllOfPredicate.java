// Stand-in for Minecraft's AllOfPredicate: true when every listed predicate is true, checked in order.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public record AllOfPredicate(List<BlockPredicate> predicates) implements BlockPredicate {
    public static final MapCodec<AllOfPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BlockPredicate.CODEC.listOf().fieldOf("predicates").forGetter(AllOfPredicate::predicates)
    ).apply(instance, AllOfPredicate::new));

    public AllOfPredicate {
        predicates = List.copyOf(predicates);
    }

    @Override
    public boolean test(WorldGenLevel level, BlockPos pos) {
        for (BlockPredicate predicate : this.predicates) {
            if (!predicate.test(level, pos)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String typeId() {
        return "minecraft:all_of";
    }

    @Override
    public void encodeFields(JsonObject into) {
        CODEC.encode(this, into);
    }
}
