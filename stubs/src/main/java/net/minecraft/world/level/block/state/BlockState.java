// Stand-in for Minecraft's BlockState: an immutable block plus property values, with the hooks the world calls.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
	public static final Codec<BlockState> CODEC = new Codec<>() {
		@Override
		public JsonElement encode(BlockState state) {
			JsonObject json = new JsonObject();
			json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.owner).toString());
			if (!state.values.isEmpty()) {
				JsonObject properties = new JsonObject();
				state.values.forEach((property, value) -> properties.addProperty(property.getName(), nameOf(property, value)));
				json.add("Properties", properties);
			}
			return json;
		}

		@Override
		public BlockState decode(JsonElement json) {
			JsonObject object = json.getAsJsonObject();
			Block block = BuiltInRegistries.BLOCK.getOptional(Identifier.parse(object.get("Name").getAsString())).orElseThrow();
			BlockState state = block.defaultBlockState();
			if (object.has("Properties")) {
				for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("Properties").entrySet()) {
					state = withNamed(state, block.getStateDefinition().getProperty(entry.getKey()), entry.getValue().getAsString());
				}
			}
			return state;
		}
	};

	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public Block getBlock() {
		return owner;
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return values;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		// A property the state lacks gives null here, while Minecraft throws
		// IllegalArgumentException.
		return property.getValueClass().cast(values.get(property));
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		// A property the state lacks makes values.get return null, so this throws
		// NullPointerException, while Minecraft throws IllegalArgumentException.
		if (values.get(property).equals(value)) {
			return this;
		}
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		return owner.getStateDefinition().stateFor(next);
	}

	public boolean is(Block block) {
		return owner == block;
	}

	public boolean is(TagKey<Block> tag) {
		return owner.builtInRegistryHolder().is(tag);
	}

	public boolean isAir() {
		return owner instanceof AirBlock;
	}

	public FluidState getFluidState() {
		return owner.getFluidState(this);
	}

	public boolean isSolid() {
		BlockBehaviour.Properties properties = owner.properties;
		// Minecraft derives solidity from the size of the block's shape, while this stub counts
		// any non-air block with collision as solid.
		return properties.forceSolidOn || !properties.forceSolidOff && !isAir() && properties.hasCollision;
	}

	public boolean blocksMotion() {
		// Minecraft also returns false for cobweb and bamboo sapling, while this stub just repeats
		// isSolid.
		return isSolid();
	}

	public boolean canBeReplaced() {
		return owner.properties.replaceable;
	}

	public boolean canBeReplaced(BlockPlaceContext context) {
		return owner.canBeReplaced(this, context);
	}

	public boolean canSurvive(LevelReader level, BlockPos pos) {
		return owner.canSurvive(this, level, pos);
	}

	public boolean isRandomlyTicking() {
		return owner.isRandomlyTicking(this);
	}

	public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
		owner.randomTick(this, level, pos, random);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}

	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		owner.onPlace(this, level, pos, oldState, movedByPiston);
	}

	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, boolean includeData) {
		return owner.getCloneItemStack(level, pos, this, includeData);
	}

	public BlockState rotate(Rotation rotation) {
		return owner.rotate(this, rotation);
	}

	public BlockState mirror(Mirror mirror) {
		return owner.mirror(this, mirror);
	}

	public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
		return owner.getSoundType(this, level, pos, entity);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String nameOf(Property property, Comparable value) {
		return property.getName(value);
	}

	private static <T extends Comparable<T>> BlockState withNamed(BlockState state, Property<T> property, String name) {
		return state.setValue(property, property.getValue(name).orElseThrow());
	}
}
