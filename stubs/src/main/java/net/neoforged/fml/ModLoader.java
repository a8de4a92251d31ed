// Stand-in for FML's loader launch: loads the mod once per JVM (registries, config, setup, client registrations) and starts the game or the data run.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * Unlike FML, which finds mods by scanning for their annotations, this loader constructs one mod
 * class and two subscriber classes fixed by name, registering a subscriber only when its
 * annotation lists the side, and it adds a main method and a printed summary that FML's loader
 * does not have.
 */
public final class ModLoader {
	private static final String MOD_ID = "valtatia";
	private static final String[] VANILLA = {"world.level.block.Blocks", "world.item.Items", "world.entity.EntityType",
			"world.level.block.entity.BlockEntityType", "world.item.CreativeModeTabs", "world.level.levelgen.feature.Feature",
			"world.level.levelgen.placement.PlacementModifierType", "advancements.CriteriaTriggers"};

	private static IEventBus modBus;
	private static ModContainer container;
	private static Set<Registry<?>> registryOrder;
	private static final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?, ?>> entityRenderers = new LinkedHashMap<>();
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();
	private static RegisterClientExtensionsEvent clientExtensions;

	public static void main(String[] args) throws Exception {
		load(Dist.CLIENT);
		if (args.length == 2 && args[0].equals("data")) {
			modBus.post(new GatherDataEvent.Client(Path.of(args[1]))).getGenerator().run();
		} else {
			printLoaded(MinecraftServer.start());
		}
	}

	/**
	 * Only the first call loads; a later call returns the same container even for another side, so
	 * the side passed first decides whether client registrations exist.
	 */
	public static synchronized ModContainer load(Dist dist) {
		if (container != null) {
			return container;
		}
		modBus = BusBuilder.builder().build();
		container = new ModContainer(MOD_ID);
		try {
			for (String name : VANILLA) {
				Class.forName("net.minecraft." + name);
			}
			Class.forName("com.valtatia.ValtaTia").getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
			for (String name : List.of("com.valtatia.client.ValtaTiaClient", "com.valtatia.datagen.VLDataGen")) {
				Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
				if (Arrays.asList(type.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
					modBus.register(type);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		registryOrder = new LinkedHashSet<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
				BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE));
		BuiltInRegistries.REGISTRY.forEach(registryOrder::add);
		for (Registry<?> registry : registryOrder) {
			modBus.post(new RegisterEvent(registry));
		}
		for (ModConfig config : container.getConfigs()) {
			config.load(Path.of("config"));
		}
		modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
		if (dist == Dist.CLIENT) {
			modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
			// Layers are baked and renderers created once here and kept in static maps; Minecraft
			// creates them again on each resource reload.
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers.forEach((k, v) -> layerDefinitions.put(k, v.get()));
			EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(layerDefinitions);
			renderers.entityRenderers.forEach((k, v) -> entityRenderers.put(k, v.create(context)));
			renderers.blockEntityRenderers.forEach((k, v) -> blockEntityRenderers.put(k, v.create(new BlockEntityRendererProvider.Context())));
			clientExtensions = modBus.post(new RegisterClientExtensionsEvent());
		}
		return container;
	}

	/**
	 * No FML counterpart: writes to standard output the mod's registry entries, TerraBlender
	 * regions, client registrations, creative tab contents, world data counts, load errors and
	 * config files.
	 */
	private static void printLoaded(MinecraftServer server) {
		System.out.println("Loaded mod " + MOD_ID + " for the client\n\nRegistry entries under " + MOD_ID + ":");
		for (Registry<?> registry : registryOrder) {
			List<String> names = registry.listElements().map(ref -> ref.key().identifier())
					.filter(id -> id.getNamespace().equals(MOD_ID)).map(Identifier::getPath).toList();
			if (!names.isEmpty()) {
				printList("  " + registry.key().identifier(), names);
			}
		}
		List<String> regions = Arrays.stream(RegionType.values()).flatMap(type -> Regions.get(type).stream().map(region -> "  "
				+ region.getName() + " (" + type.name().toLowerCase(Locale.ROOT) + "), weight " + region.getWeight())).toList();
		System.out.println("\nTerraBlender regions:\n" + (regions.isEmpty() ? "  none" : String.join("\n", regions)) + "\n\nClient registrations:");
		printList("  sign sheets", Sheets.SIGN_MATERIALS.keySet().stream().map(WoodType::name).toList());
		printList("  model layers", layerDefinitions.keySet().stream().map(ModelLayerLocation::toString).toList());
		printList("  entity renderers", named(BuiltInRegistries.ENTITY_TYPE, entityRenderers));
		printList("  block entity renderers", named(BuiltInRegistries.BLOCK_ENTITY_TYPE, blockEntityRenderers));
		printList("  item client extensions", clientExtensions.itemExtensions.keySet().stream()
				.map(item -> String.valueOf(BuiltInRegistries.ITEM.getKey(item))).toList());
		CreativeModeTab.ItemDisplayParameters parameters =
				new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, server.registryAccess());
		BuiltInRegistries.CREATIVE_MODE_TAB.listElements()
				.filter(ref -> ref.key().identifier().getNamespace().equals(MOD_ID)).forEach(ref -> {
					ref.value().buildContents(parameters);
					printList("  creative tab " + ref.key().identifier(), ref.value().getDisplayItems().stream()
							.map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
				});
		System.out.println("\nWorld data:");
		server.dataCounts().forEach((what, count) -> System.out.println("  " + what + ": " + count));
		server.loadErrors().forEach(error -> System.out.println("  load error: " + error));
		System.out.println();
		for (ModConfig config : container.getConfigs()) {
			System.out.println("Config: " + config.spec().getFile());
		}
	}

	private static <K> List<String> named(Registry<K> registry, Map<? extends K, ?> renderers) {
		return renderers.entrySet().stream()
				.map(e -> registry.getKey(e.getKey()) + " -> " + e.getValue().getClass().getSimpleName()).toList();
	}

	private static void printList(String label, List<String> items) {
		StringBuilder line = new StringBuilder(label + " (" + items.size() + "):");
		for (int i = 0; i < items.size(); i++) {
			String item = items.get(i) + (i < items.size() - 1 ? "," : "");
			if (line.length() + 1 + item.length() > 110) {
				System.out.println(line);
				line = new StringBuilder("     ");
			}
			line.append(' ').append(item);
		}
		System.out.println(line);
	}

	public static Map<ModelLayerLocation, LayerDefinition> layerDefinitions() {
		return layerDefinitions;
	}

	public static Map<EntityType<?>, EntityRenderer<?, ?>> entityRenderers() {
		return entityRenderers;
	}

	public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers() {
		return blockEntityRenderers;
	}

	public static RegisterClientExtensionsEvent clientExtensions() {
		return clientExtensions;
	}
}
