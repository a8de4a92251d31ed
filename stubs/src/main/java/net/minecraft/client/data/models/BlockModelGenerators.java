// Stand-in for Minecraft's BlockModelGenerators: blockstate files and block models (cubes, pillars, crops, plants, families).
package net.minecraft.client.data.models;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.blockstates.VariantMutator;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.core.Direction;
import net.minecraft.data.BlockFamily;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Offers only a few generators; Minecraft's BlockModelGenerators has many more, and its run method
 * generates models for every vanilla block.
 */
public class BlockModelGenerators {
	public static final VariantMutator X_ROT_90 = v -> v.withXRot(90);
	public static final VariantMutator X_ROT_180 = v -> v.withXRot(180);
	public static final VariantMutator Y_ROT_90 = v -> v.withYRot(90);
	public static final VariantMutator Y_ROT_180 = v -> v.withYRot(180);
	public static final VariantMutator Y_ROT_270 = v -> v.withYRot(270);
	public static final PropertyDispatch<VariantMutator> ROTATION_HORIZONTAL_FACING =
			PropertyDispatch.modify(BlockStateProperties.HORIZONTAL_FACING)
					.select(Direction.EAST, Y_ROT_90)
					.select(Direction.SOUTH, Y_ROT_180)
					.select(Direction.WEST, Y_ROT_270)
					.select(Direction.NORTH, VariantMutator.NOP);
	private static final List<String> SIDES = List.of("north", "east", "south", "west");

	public final Consumer<BlockModelDefinitionGenerator> blockStateOutput;
	public final ItemModelOutput itemModelOutput;
	public final BiConsumer<Identifier, ModelInstance> modelOutput;

	public BlockModelGenerators(Consumer<BlockModelDefinitionGenerator> blockStateOutput, ItemModelOutput itemModelOutput,
			BiConsumer<Identifier, ModelInstance> modelOutput) {
		this.blockStateOutput = blockStateOutput;
		this.itemModelOutput = itemModelOutput;
		this.modelOutput = modelOutput;
	}

	public static MultiVariant plainVariant(Identifier model) {
		return new MultiVariant(WeightedList.of(new Variant(model)));
	}

	public static MultiVariantGenerator createSimpleBlock(Block block, MultiVariant variant) {
		return MultiVariantGenerator.dispatch(block, variant);
	}

	public static MultiVariantGenerator createRotatedPillarWithHorizontalVariant(Block block, MultiVariant vertical,
			MultiVariant horizontal) {
		return MultiVariantGenerator.dispatch(block).with(PropertyDispatch.initial(BlockStateProperties.AXIS)
				.select(Direction.Axis.Y, vertical)
				.select(Direction.Axis.Z, horizontal.with(X_ROT_90))
				.select(Direction.Axis.X, horizontal.with(X_ROT_90).with(Y_ROT_90)));
	}

	public static MultiVariantGenerator createAxisAlignedPillarBlock(Block block, MultiVariant model) {
		return createRotatedPillarWithHorizontalVariant(block, model, model);
	}

	public void registerSimpleItemModel(Block block, Identifier model) {
		itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(model));
	}

	public void registerSimpleFlatItemModel(Item item) {
		new ItemModelGenerators(itemModelOutput, modelOutput).generateFlatItem(item, ModelTemplates.FLAT_ITEM);
	}

	public void createTrivialCube(Block block) {
		Identifier model = ModelTemplates.CUBE_ALL.create(block, TextureMapping.cube(block), modelOutput);
		blockStateOutput.accept(createSimpleBlock(block, plainVariant(model)));
		registerSimpleItemModel(block, model);
	}

	public void createCrossBlockWithDefaultItem(Block block, PlantType type) {
		Item item = block.asItem();
		registerSimpleItemModel(block, ModelTemplates.FLAT_ITEM.create(ModelLocationUtils.getModelLocation(item),
				new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getBlockTexture(block)), modelOutput));
		blockStateOutput.accept(createSimpleBlock(block, plainVariant(ModelTemplates.CROSS.create(block,
				new TextureMapping().put(TextureSlot.CROSS, TextureMapping.getBlockTexture(block)), modelOutput))));
	}

	public void createCropBlock(Block block, Property<Integer> age, int... stages) {
		registerSimpleFlatItemModel(block.asItem());
		Map<Integer, Identifier> models = new HashMap<>();
		blockStateOutput.accept(MultiVariantGenerator.dispatch(block).with(PropertyDispatch.initial(age).generate(value ->
				plainVariant(models.computeIfAbsent(stages[value], s -> ModelTemplates.CROP.createWithSuffix(block, "_stage" + s,
						new TextureMapping().put(TextureSlot.CROP, TextureMapping.getBlockTexture(block, "_stage" + s)), modelOutput))))));
	}

	public void createHangingSign(Block particleSource, Block hangingSign, Block wallHangingSign) {
		MultiVariant model = plainVariant(ModelTemplates.PARTICLE_ONLY.create(hangingSign,
				new TextureMapping().put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(particleSource)), modelOutput));
		blockStateOutput.accept(createSimpleBlock(hangingSign, model));
		blockStateOutput.accept(createSimpleBlock(wallHangingSign, model));
		registerSimpleFlatItemModel(hangingSign.asItem());
	}

	public BlockFamilyProvider family(Block base) {
		return new BlockFamilyProvider(base);
	}

	/**
	 * Only NOT_TINTED exists here; Minecraft's PlantType also has TINTED and EMISSIVE_NOT_TINTED.
	 */
	public enum PlantType {
		NOT_TINTED
	}

	public class BlockFamilyProvider {
		private final Block base;

		BlockFamilyProvider(Block base) {
			this.base = base;
			createTrivialCube(base);
		}

		public BlockFamilyProvider generateFor(BlockFamily family) {
			family.getVariants().forEach((variant, block) -> {
				// Variants without a case, such as chiseled, cracked or polished blocks, get no
				// models here, while Minecraft's family provider generates those too.
				switch (variant) {
					case BUTTON -> button(block);
					case DOOR -> door(block);
					case FENCE -> fence(block);
					case FENCE_GATE -> fenceGate(block);
					case PRESSURE_PLATE -> pressurePlate(block);
					case SIGN -> createHangingSign(base, block, family.get(BlockFamily.Variant.WALL_SIGN));
					case SLAB -> slab(block);
					case STAIRS -> stairs(block);
					case TRAPDOOR -> trapdoor(block);
					case WALL -> wall(block);
				}
			});
			return this;
		}

		private Identifier model(ModelTemplate template, Block block) {
			return template.create(block, TextureMapping.cube(base), modelOutput);
		}

		private void button(Block block) {
			Identifier up = model(ModelTemplates.BUTTON, block);
			Identifier pressed = model(ModelTemplates.BUTTON_PRESSED, block);
			registerSimpleItemModel(block, model(ModelTemplates.BUTTON_INVENTORY, block));
			blockStateOutput.accept(byState(block, s -> {
				int x = switch (s.getOrDefault("face", "floor")) {
					case "floor" -> 0;
					case "wall" -> 90;
					default -> 180;
				};
				return variant("true".equals(s.get("powered")) ? pressed : up, x, facingY(s.get("facing"), x == 180 ? 180 : 0), x == 90);
			}, "face", "facing", "powered"));
		}

		private void door(Block block) {
			TextureMapping door = new TextureMapping()
					.put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
					.put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block, "_bottom"));
			Map<String, Identifier> models = new HashMap<>();
			for (String key : List.of("_bottom_left", "_bottom_right", "_top_left", "_top_right")) {
				for (String k : List.of(key, key + "_open")) {
					models.put(k, ModelTemplates.create("block/door" + k, k, TextureSlot.TOP, TextureSlot.BOTTOM).create(block, door, modelOutput));
				}
			}
			registerSimpleFlatItemModel(block.asItem());
			blockStateOutput.accept(byState(block, s -> {
				boolean open = "true".equals(s.get("open"));
				boolean right = "right".equals(s.get("hinge"));
				String key = ("upper".equals(s.get("half")) ? "_top" : "_bottom") + (right ? "_right" : "_left") + (open ? "_open" : "");
				return variant(models.get(key), 0, facingY(s.get("facing"), open ? (right ? 0 : 180) : 90), false);
			}, "facing", "half", "hinge", "open"));
		}

		private void fence(Block block) {
			MultiVariant side = plainVariant(model(ModelTemplates.FENCE_SIDE, block)).with(v -> v.withUvLock(true));
			registerSimpleItemModel(block, model(ModelTemplates.FENCE_INVENTORY, block));
			MultiPartGenerator parts = MultiPartGenerator.multiPart(block).with(Map.of(), plainVariant(model(ModelTemplates.FENCE_POST, block)));
			for (int i = 0; i < 4; i++) {
				parts.with(Map.of(SIDES.get(i), "true"), turned(side, i));
			}
			blockStateOutput.accept(parts);
		}

		private void fenceGate(Block block) {
			Identifier closed = model(ModelTemplates.FENCE_GATE_CLOSED, block);
			Identifier open = model(ModelTemplates.FENCE_GATE_OPEN, block);
			Identifier wall = model(ModelTemplates.FENCE_GATE_WALL_CLOSED, block);
			Identifier wallOpen = model(ModelTemplates.FENCE_GATE_WALL_OPEN, block);
			registerSimpleItemModel(block, closed);
			blockStateOutput.accept(byState(block, s -> {
				boolean isOpen = "true".equals(s.get("open"));
				Identifier m = "true".equals(s.get("in_wall")) ? (isOpen ? wallOpen : wall) : (isOpen ? open : closed);
				return variant(m, 0, facingY(s.get("facing"), 180), true);
			}, "facing", "in_wall", "open"));
		}

		private void pressurePlate(Block block) {
			Identifier up = model(ModelTemplates.PRESSURE_PLATE_UP, block);
			Identifier down = model(ModelTemplates.PRESSURE_PLATE_DOWN, block);
			registerSimpleItemModel(block, up);
			blockStateOutput.accept(byState(block, s -> plainVariant("true".equals(s.get("powered")) ? down : up), "powered"));
		}

		private void slab(Block block) {
			Identifier bottom = model(ModelTemplates.SLAB_BOTTOM, block);
			Identifier top = model(ModelTemplates.SLAB_TOP, block);
			registerSimpleItemModel(block, bottom);
			blockStateOutput.accept(byState(block, s -> plainVariant(switch (s.get("type")) {
				case "top" -> top;
				case "double" -> ModelLocationUtils.getModelLocation(base, "");
				default -> bottom;
			}), "type"));
		}

		private void stairs(Block block) {
			Identifier straight = model(ModelTemplates.STAIRS_STRAIGHT, block);
			Identifier inner = model(ModelTemplates.STAIRS_INNER, block);
			Identifier outer = model(ModelTemplates.STAIRS_OUTER, block);
			registerSimpleItemModel(block, straight);
			blockStateOutput.accept(byState(block, s -> {
				String shape = s.get("shape");
				boolean top = "top".equals(s.get("half"));
				int y = facingY(s.get("facing"), 270);
				boolean left = shape.endsWith("_left");
				if (left && !top) {
					y = (y + 270) % 360;
				} else if (!left && !shape.equals("straight") && top) {
					y = (y + 90) % 360;
				}
				Identifier m = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
				return variant(m, top ? 180 : 0, y, y != 0 || top);
			}, "facing", "half", "shape"));
		}

		private void trapdoor(Block block) {
			TextureMapping own = TextureMapping.cube(block);
			Identifier bottom = ModelTemplates.ORIENTABLE_TRAPDOOR_BOTTOM.create(block, own, modelOutput);
			Identifier top = ModelTemplates.ORIENTABLE_TRAPDOOR_TOP.create(block, own, modelOutput);
			Identifier open = ModelTemplates.ORIENTABLE_TRAPDOOR_OPEN.create(block, own, modelOutput);
			registerSimpleItemModel(block, bottom);
			blockStateOutput.accept(byState(block, s -> {
				boolean isTop = "top".equals(s.get("half"));
				int y = facingY(s.get("facing"), 0);
				if ("true".equals(s.get("open"))) {
					return isTop ? variant(open, 180, (y + 180) % 360, false) : variant(open, 0, y, false);
				}
				return variant(isTop ? top : bottom, 0, y, false);
			}, "facing", "half", "open"));
		}

		private void wall(Block block) {
			MultiVariant low = plainVariant(model(ModelTemplates.WALL_LOW_SIDE, block)).with(v -> v.withUvLock(true));
			MultiVariant tall = plainVariant(model(ModelTemplates.WALL_TALL_SIDE, block)).with(v -> v.withUvLock(true));
			registerSimpleItemModel(block, model(ModelTemplates.WALL_INVENTORY, block));
			MultiPartGenerator parts = MultiPartGenerator.multiPart(block).with(Map.of("up", "true"), plainVariant(model(ModelTemplates.WALL_POST, block)));
			for (int i = 0; i < 4; i++) {
				parts.with(Map.of(SIDES.get(i), "low"), turned(low, i));
				parts.with(Map.of(SIDES.get(i), "tall"), turned(tall, i));
			}
			blockStateOutput.accept(parts);
		}
	}

	private static MultiVariant turned(MultiVariant variant, int quarterTurns) {
		return variant.with(v -> v.withYRot(90 * quarterTurns));
	}

	private static MultiVariant variant(Identifier model, int x, int y, boolean uvLock) {
		return new MultiVariant(WeightedList.of(new Variant(model, x, y, uvLock && (x != 0 || y != 0))));
	}

	private static int facingY(String facing, int northRotation) {
		return facing == null ? northRotation : (northRotation + 90 * SIDES.indexOf(facing)) % 360;
	}

	private static BlockModelDefinitionGenerator byState(Block block, Function<Map<String, String>, MultiVariant> model,
			String... names) {
		Map<String, Map<String, String>> states = Map.of("", Map.of());
		for (String name : names) {
			Property<?> property = block.getStateDefinition().getProperty(name);
			if (property != null) {
				Map<String, Map<String, String>> next = new LinkedHashMap<>();
				states.forEach((key, values) -> valueNames(property).forEach(value -> {
					Map<String, String> more = new HashMap<>(values);
					more.put(name, value);
					next.put((key.isEmpty() ? "" : key + ",") + name + "=" + value, more);
				}));
				states = next;
			}
		}
		Map<String, MultiVariant> variants = new LinkedHashMap<>();
		states.forEach((key, values) -> variants.put(key, model.apply(values)));
		return new MultiVariantGenerator(block, variants);
	}

	private static <T extends Comparable<T>> List<String> valueNames(Property<T> property) {
		return property.getPossibleValues().stream().map(property::getName).toList();
	}
}
