// Stand-in for Minecraft's Item: a registered item type with its default components and use hooks.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderResolver;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class Item implements ItemLike {
	public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
	public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
	private static final int EAT_DURATION = 32;

	private final Holder.Reference<Item> builtInRegistryHolder = BuiltInRegistries.ITEM.createIntrusiveHolder(this);
	private final ResourceKey<Item> id;
	private final String descriptionId;
	private final int maxStackSize;
	private final int maxDamage;
	private final @Nullable FoodProperties food;
	private final @Nullable ItemStack useRemainder;
	private final ItemAttributeModifiers attributeModifiers;
	private final @Nullable Predicate<ItemStack> repairable;
	private final Map<DataComponentType<?>, Object> components;
	private final Map<DataComponentType<?>, Function<HolderGetter.Provider, ?>> delayedComponents;

	public Item(Properties properties) {
		this.id = properties.id;
		this.descriptionId = id.identifier().toLanguageKey(properties.descriptionPrefix);
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.food = properties.food;
		this.useRemainder = properties.usingConvertsTo == null ? null : new ItemStack(properties.usingConvertsTo);
		this.attributeModifiers = properties.attributeModifiers;
		this.repairable = properties.repairable;
		this.components = new LinkedHashMap<>(properties.components);
		this.delayedComponents = new LinkedHashMap<>(properties.delayedComponents);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Holder.Reference<Item> builtInRegistryHolder() {
		return builtInRegistryHolder;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public Component getName() {
		return Component.translatable(descriptionId);
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public @Nullable FoodProperties getFoodProperties() {
		return food;
	}

	public ItemAttributeModifiers getDefaultAttributeModifiers() {
		return attributeModifiers;
	}

	public boolean isValidRepairItem(ItemStack stack, ItemStack repairWith) {
		return repairable != null && repairable.test(repairWith);
	}

	@SuppressWarnings("unchecked")
	public <T> @Nullable T getDefaultComponent(DataComponentType<T> type) {
		Object value = components.get(type);
		// A delayed component is resolved on its first request and then cached in components. The
		// game resolves these up front, when registries load.
		if (value == null && delayedComponents.containsKey(type)) {
			value = delayedComponents.remove(type).apply((HolderGetter.Provider) HolderResolver::lookup);
			components.put(type, value);
		}
		return (T) value;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (food == null) {
			return InteractionResult.PASS;
		}
		// Only hunger decides here. The game also lets creative players and always-edible food be
		// eaten when full.
		if (player.getFoodData().needsFood()) {
			player.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}
		return InteractionResult.FAIL;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return food != null ? EAT_DURATION : 0;
	}

	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		// Food reports NONE here, not the eating animation the game gives it.
		return ItemUseAnimation.NONE;
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (food == null) {
			return stack;
		}
		if (entity instanceof Player player) {
			player.getFoodData().eat(food.nutrition(), food.saturation());
		}
		stack.consume(1, entity);
		if (useRemainder == null) {
			return stack;
		}
		ItemStack remainder = useRemainder.copy();
		if (stack.isEmpty()) {
			return remainder;
		}
		if (entity instanceof Player player && !player.getInventory().add(remainder)) {
			player.drop(remainder, false);
		}
		return stack;
	}

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		return false;
	}

	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
			Consumer<Component> tooltip, TooltipFlag flag) {
	}

	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
		return false;
	}

	public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
		return false;
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		private @Nullable ResourceKey<Item> id;
		private String descriptionPrefix = "item";
		private int maxStackSize = 64;
		private int maxDamage;
		private @Nullable FoodProperties food;
		private @Nullable Item usingConvertsTo;
		private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
		private @Nullable Predicate<ItemStack> repairable;
		private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
		private final Map<DataComponentType<?>, Function<HolderGetter.Provider, ?>> delayedComponents = new LinkedHashMap<>();

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			// Nothing checks this against durability, while the game rejects a damageable item
			// that stacks above 1.
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}

		public Properties usingConvertsTo(Item item) {
			this.usingConvertsTo = item;
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderGetter.Provider, T> value) {
			delayedComponents.put(type, value);
			return this;
		}

		public Properties attributes(ItemAttributeModifiers modifiers) {
			this.attributeModifiers = modifiers;
			return this;
		}

		public Properties repairable(Item item) {
			this.repairable = stack -> stack.is(item);
			return this;
		}

		public Properties repairable(TagKey<Item> tag) {
			this.repairable = stack -> stack.is(tag);
			return this;
		}

		public Properties enchantable(int enchantmentValue) {
			// Enchantability is ignored here, while the game stores it as a component.
			return this;
		}

		public Properties equippableUnswappable(EquipmentSlot slot) {
			// No equippable component is set here, unlike the game.
			return this;
		}

		public Properties useItemDescriptionPrefix() {
			this.descriptionPrefix = "item";
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			this.descriptionPrefix = "block";
			return this;
		}

		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
			return material.applyCommonProperties(this).attributes(ToolMaterial.weaponAttributes(material, attackDamage, attackSpeed))
					.component(DataComponents.WEAPON, new Weapon(1));
		}

		public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
			return material.applyCommonProperties(this).attributes(ToolMaterial.weaponAttributes(material, attackDamage, attackSpeed))
					.component(DataComponents.WEAPON, new Weapon(2, 5.0F));
		}

		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			this.maxDamage = type.getDurability(material.durability());
			this.maxStackSize = 1;
			this.attributeModifiers = material.createAttributes(type);
			// Only durability, stack size, attributes and the repair item are set; the game's
			// version also makes the armour equippable and enchantable.
			return repairable(material.repairIngredient());
		}
	}
}
