/*
 * Defines the wool armour material and queues ten equipment entries on the shared item register
 * owned by VLItems. Each entry is a factory that receives item properties p and runs later, when
 * that register fires. The factory layers components such as attack range, swing animation or
 * shield blocking onto p before the item is built. The wool pieces get their stats through the
 * WOOL material, which names the WOOL_ASSET texture key. The entries are static fields, so they
 * are queued only once this class is initialised, which calling init() forces.
 */
package com.valtatia.registry;

import com.valtatia.ValtaTia;
import com.valtatia.item.BattleAxeItem;
import com.valtatia.item.SeaxItem;
import com.valtatia.item.VikingLongbowItem;
import com.valtatia.item.VikingSpearItem;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Armor materials, custom weapons, and the wool armor set.
 *
 * <p>Wool armour uses {@link ArmorMaterial}; custom weapons use {@link ToolMaterial}.
 */
public final class VLEquipment {

    // ================================================================ Armor textures (model keys)
    /** Equipment asset key for the wool armour textures. */
    public static final ResourceKey<EquipmentAsset> WOOL_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "wool_armor"));

    // ================================================================ Wool armour material
    /** Wool armour: enchantability 15, no toughness/knockback resistance, repaired with wool. */
    public static final ArmorMaterial WOOL = new ArmorMaterial(
            5,  // durability base
            Map.of(ArmorType.BOOTS, 1, ArmorType.LEGGINGS, 2, ArmorType.CHESTPLATE, 3,
                   ArmorType.HELMET, 1, ArmorType.BODY, 3),
            15, // enchantability
            SoundEvents.ARMOR_EQUIP_LEATHER,
            0.0F, // toughness
            0.0F, // knockback resistance
            ItemTags.WOOL,
            WOOL_ASSET);

    // ================================================================ Custom weapons
    public static final DeferredItem<Item> SEAX = VLItems.ITEMS.registerItem("seax",
            p -> new SeaxItem(p.sword(ToolMaterial.IRON, 1.5F, -1.2F)
                    .component(DataComponents.ATTACK_RANGE, new AttackRange(0.0F, 2.7F, 0.0F, 4.7F, 0.3F, 1.0F))));

    /**
     * Uses the stock AxeItem with the iron material, a damage value of 6.0 and a speed modifier of
     * -2.9. Unlike the seax and the battle axe, it sets no ATTACK_RANGE component of its own.
     */
    public static final DeferredItem<Item> BEARDED_AXE = VLItems.ITEMS.registerItem("bearded_axe",
            p -> new AxeItem(ToolMaterial.IRON, 6.0F, -2.9F, p));

    /**
     * Built from bare properties rather than a ToolMaterial, so durability 250, repair with the
     * iron tool materials tag and the attributes are all set by hand. It reuses the trident's tool
     * properties, and Weapon(1) costs one durability per hit. Its reach of 4.5 (6.5 in creative)
     * is the longest here; the seax (2.7/4.7) and the battle axe (3.4/5.4) follow the same pattern
     * of creative reach being 2.0 further.
     */
    public static final DeferredItem<Item> VIKING_SPEAR = VLItems.ITEMS.registerItem("viking_spear",
            p -> new VikingSpearItem(p.durability(250)
                    .repairable(ItemTags.IRON_TOOL_MATERIALS)
                    .attributes(VikingSpearItem.createAttributes())
                    .component(DataComponents.TOOL, TridentItem.createToolProperties())
                    .component(DataComponents.ATTACK_RANGE, new AttackRange(0.0F, 4.5F, 0.0F, 6.5F, 0.125F, 1.0F))
                    .component(DataComponents.SWING_ANIMATION, new SwingAnimation(SwingAnimationType.STAB, 17))
                    .component(DataComponents.WEAPON, new Weapon(1))
                    .enchantable(1)));

    /**
     * Iron material with a damage value of 7.0 and a speed modifier of -3.35, the lowest speed
     * modifier among the weapons here.
     */
    public static final DeferredItem<Item> BATTLE_AXE = VLItems.ITEMS.registerItem("battle_axe",
            p -> new BattleAxeItem(ToolMaterial.IRON, 7.0F, -3.35F,
                    p.component(DataComponents.ATTACK_RANGE, new AttackRange(0.0F, 3.4F, 0.0F, 5.4F, 0.2F, 1.0F))));

    /**
     * Only durability 576 and enchantability 1 are set here; everything else comes from
     * VikingLongbowItem.
     */
    public static final DeferredItem<Item> VIKING_LONGBOW = VLItems.ITEMS.registerItem("viking_longbow",
            p -> new VikingLongbowItem(p.durability(576).enchantable(1)));

    /**
     * Equippable in the offhand without swap-on-use, and repaired with planks. BlocksAttacks goes
     * through delayedComponent because the shield-bypass tag must be looked up through ctx, and
     * getOrThrow fails if that tag cannot be found. Blocking starts after 0.25 seconds. The one
     * reduction entry (angle 90, base 0, factor 1) absorbs the full damage of any type. Hits under
     * 3 damage cost no durability; a 5-damage hit costs 1 + 1 × 5 = 6.
     */
    public static final DeferredItem<Item> ROUND_SHIELD = VLItems.ITEMS.registerItem("round_shield",
            p -> new ShieldItem(p.durability(336)
                    .repairable(ItemTags.PLANKS)
                    .equippableUnswappable(EquipmentSlot.OFFHAND)
                    .delayedComponent(DataComponents.BLOCKS_ATTACKS, ctx -> new BlocksAttacks(
                            0.25F,
                            0.5F,
                            List.of(new BlocksAttacks.DamageReduction(
                                    90.0F,
                                    Optional.empty(),
                                    0.0F,
                                    1.0F)),
                            new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F),
                            Optional.of(ctx.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)),
                            Optional.of(SoundEvents.SHIELD_BLOCK),
                            Optional.of(SoundEvents.SHIELD_BREAK)))
                    .component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)));

    // ================================================================ Wool armour (plain items with humanoid armour properties)
    public static final DeferredItem<Item> WOOL_HAT = VLItems.ITEMS.registerItem("wool_hat",
            p -> new Item(p.humanoidArmor(WOOL, ArmorType.HELMET)));
    /**
     * Each piece takes its defense from WOOL's map: tunic 3, trousers 2, hat and boots 1.
     * Durability is the base 5 times the per-slot multiplier, so the tunic lasts 5 × 16 = 80.
     */
    public static final DeferredItem<Item> WOOL_TUNIC = VLItems.ITEMS.registerItem("wool_tunic",
            p -> new Item(p.humanoidArmor(WOOL, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> WOOL_TROUSERS = VLItems.ITEMS.registerItem("wool_trousers",
            p -> new Item(p.humanoidArmor(WOOL, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> WOOL_BOOTS = VLItems.ITEMS.registerItem("wool_boots",
            p -> new Item(p.humanoidArmor(WOOL, ArmorType.BOOTS)));

    /**
     * Immutable list of the entries above, in declaration order; an entry added above but left out
     * here is still registered, just not listed.
     */
    public static final List<DeferredItem<Item>> ALL = List.of(
            SEAX, BEARDED_AXE, VIKING_SPEAR, BATTLE_AXE, VIKING_LONGBOW, ROUND_SHIELD,
            WOOL_HAT, WOOL_TUNIC, WOOL_TROUSERS, WOOL_BOOTS);

    /**
     * Has no body: calling it only loads this class, whose static initialisers queue every entry
     * on VLItems.ITEMS.
     */
    public static void init() {
    }

    private VLEquipment() {
    }
}
