// Stand-in for Minecraft's BlockState: an immutable block plus property values, with the hooks the world calls.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    /** Encodes as {"Name": "ns:block", "Properties": {"name": "value"}}, as vanilla writes states. */
    public static final Codec<BlockState> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(BlockState state) {
            JsonObject json = new JsonObject();
            json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            if (!state.values.isEmpty()) {
                JsonObject properties = new JsonObject();
                state.values.forEach((property, value) -> properties.addProperty(property.getName(), nameOf(property, value)));
                json.add("Properties", properties);
            }
            return json;
        }

        @Override
        public BlockState decode(JsonElement json) {
            if (!json.isJsonObject() || !json.getAsJsonObject().has("Name")) {
                throw new IllegalArgumentException("Block state needs an object with a Name: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            Identifier id = Identifier.parse(object.get("Name").getAsString());
            Block block = BuiltInRegistries.BLOCK.getOptional(id)
                    .orElseThrow(() -> new IllegalArgumentException("Unknown block: " + id));
            BlockState state = block.defaultBlockState();
            if (object.has("Properties")) {
                for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("Properties").entrySet()) {
                    Property<?> property = block.getStateDefinition().getProperty(entry.getKey());
                    if (property == null) {
                        throw new IllegalArgumentException("Block " + id + " has no property " + entry.getKey());
                    }
                    state = withNamed(state, property, entry.getValue().getAsString());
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
        return this.owner;
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return this.values;
    }

    public Collection<Property<?>> getProperties() {
        return this.values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
        return hasProperty(property) ? Optional.of(getValue(property)) : Optional.empty();
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
        }
        if (this.values.get(property).equals(value)) {
            return this;
        }
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(this.values);
        next.put(property, value);
        return this.owner.getStateDefinition().stateFor(next);
    }

    /** Sets the value when the state has the property, else returns this state. */
    public <T extends Comparable<T>, V extends T> BlockState trySetValue(Property<T> property, V value) {
        return hasProperty(property) ? setValue(property, value) : this;
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return this.owner.builtInRegistryHolder().is(tag);
    }

    public boolean is(Holder<Block> block) {
        return block.value() == this.owner;
    }

    public boolean isAir() {
        return this.owner instanceof AirBlock;
    }

    public FluidState getFluidState() {
        return this.owner.getFluidState(this);
    }

    /** Solid for heightmaps and support: forced by the properties, otherwise any block with collision. */
    public boolean isSolid() {
        BlockBehaviour.Properties properties = this.owner.properties();
        if (properties.forceSolidOn) {
            return true;
        }
        if (properties.forceSolidOff || isAir()) {
            return false;
        }
        return properties.hasCollision;
    }

    public boolean blocksMotion() {
        return isSolid();
    }

    public boolean canBeReplaced() {
        return this.owner.properties().replaceable;
    }

    public boolean canBeReplaced(BlockPlaceContext context) {
        return this.owner.canBeReplaced(this, context);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.owner.canSurvive(this, level, pos);
    }

    public boolean isRandomlyTicking() {
        return this.owner.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.randomTick(this, level, pos, random);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return this.owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return this.owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        this.owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, boolean includeData) {
        return this.owner.getCloneItemStack(level, pos, this, includeData);
    }

    public boolean hasBlockEntity() {
        return this.owner instanceof EntityBlock;
    }

    public BlockState rotate(Rotation rotation) {
        return this.owner.rotate(this, rotation);
    }

    public BlockState mirror(Mirror mirror) {
        return this.owner.mirror(this, mirror);
    }

    public SoundType getSoundType() {
        return this.owner.properties().soundType;
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return this.owner.getSoundType(this, level, pos, entity);
    }

    @Override
    public String toString() {
        String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(this.owner));
        if (this.values.isEmpty()) {
            return "Block{" + id + "}";
        }
        return "Block{" + id + "}" + this.values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + nameOf(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String nameOf(Property property, Comparable value) {
        return property.getName(value);
    }

    private static <T extends Comparable<T>> BlockState withNamed(BlockState state, Property<T> property, String name) {
        T value = property.getValue(name).orElseThrow(() -> new IllegalArgumentException(
                "Bad value " + name + " for property " + property.getName() + " of " + state.getBlock()));
        return state.setValue(property, value);
    }
}
