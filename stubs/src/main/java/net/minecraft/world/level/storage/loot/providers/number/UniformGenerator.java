// Stand-in for Minecraft's UniformGenerator: a number between min and max (whole numbers inclusive of both ends).
package net.minecraft.world.level.storage.loot.providers.number;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
	private static final Codec<NumberProvider> NUMBER = Codec.of(v -> NumberProviders.CODEC.encode(v),
			json -> NumberProviders.CODEC.decode(json));

	public static final MapCodec<UniformGenerator> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			NUMBER.fieldOf("min").forGetter(UniformGenerator::min),
			NUMBER.fieldOf("max").forGetter(UniformGenerator::max)
	).apply(instance, UniformGenerator::new));

	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
	}

	@Override
	public float getFloat(LootContext context) {
		float low = min.getFloat(context);
		float high = max.getFloat(context);
		return low >= high ? low : low + context.getRandom().nextFloat() * (high - low);
	}

	@Override
	public int getInt(LootContext context) {
		int low = min.getInt(context);
		int high = max.getInt(context);
		return low >= high ? low : low + context.getRandom().nextInt(high - low + 1);
	}

	@Override
	public LootNumberProviderType getType() {
		return NumberProviders.UNIFORM;
	}
}
