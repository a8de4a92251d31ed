// Stand-in for Minecraft's NumberProviders: the number provider types and their codec (a plain number is a constant).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers only constant and uniform; Minecraft's class also registers others, such as binomial
 * and score.
 */
public final class NumberProviders {
	public static final LootNumberProviderType CONSTANT = register("constant", ConstantValue.MAP_CODEC);
	public static final LootNumberProviderType UNIFORM = register("uniform", UniformGenerator.MAP_CODEC);

	private static final Codec<NumberProvider> TYPED_CODEC = BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE.byNameCodec()
			.dispatch("type", NumberProvider::getType, LootNumberProviderType::codec);

	public static final Codec<NumberProvider> CODEC = Codec.of(provider -> provider instanceof ConstantValue constant
			? new JsonPrimitive(constant.value())
			: TYPED_CODEC.encode(provider), json -> json.isJsonPrimitive()
			? ConstantValue.exactly(Codec.FLOAT.decode(json))
			: TYPED_CODEC.decode(json));

	private static LootNumberProviderType register(String name, MapCodec<? extends NumberProvider> codec) {
		return Registry.register(BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE, Identifier.withDefaultNamespace(name),
				new LootNumberProviderType(codec));
	}
}
