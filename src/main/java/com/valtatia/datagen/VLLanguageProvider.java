/*
 * Generates the US English language entries for the mod's blocks, items, biomes, advancements,
 * tooltips and death messages during data generation. addTranslations walks the registry groups
 * (wood families, carving entries, decor blocks, crop items and equipment) and derives most
 * display names from names or registry paths through pretty. Objects that need different wording,
 * and raw keys for biomes, advancements, tooltips, entities and damage, are written out as
 * literals. Each registry object is resolved with get(), so its deferred registration has to be
 * bound before this provider runs.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLDecorBlocks;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLItems;
import com.valtatia.registry.VLWoodFamily;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/** US English translations — one line per added object. */
public final class VLLanguageProvider extends LanguageProvider {
    /**
     * The mod id here must match the "valtatia" namespace spelled out in the literal keys
     * below, or those entries would not line up with the generated object keys.
     */
    public VLLanguageProvider(PackOutput output) { super(output, ValtaTia.MOD_ID, "en_us"); }

    /**
     * Turns an underscore-separated path into title case, for example "stripped_rowan_log" becomes
     * "Stripped Rowan Log". Each part must be non-empty: an empty path or a doubled or leading
     * underscore yields an empty part, and charAt(0) then throws StringIndexOutOfBoundsException.
     */
    private static String pretty(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("_")) {
            // Adds a space only between words, so the result has no leading or trailing space.
            if (sb.length() > 0) sb.append(' ');
            // Only the first character of each word is raised; the rest is copied unchanged, so
            // "fence_gate" gives "Fence Gate".
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    @Override
    protected void addTranslations() {
        // Creative tab title, keyed by a literal that carries the mod namespace.
        add("itemGroup.valtatia", "Viking Legacy");

        // Each family adds seventeen entries, all built from its name, so a family named
        // "scots_pine" yields names such as "Scots Pine Planks" and "Scots Pine Hanging Sign".
        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            add(f.log.get(), pretty(f.name + "_log"));
            // The "stripped_" prefix goes before the family name so the display reads "Stripped
            // Scots Pine Log", not "Scots Pine Stripped Log".
            add(f.strippedLog.get(), pretty("stripped_" + f.name + "_log"));
            add(f.wood.get(), pretty(f.name + "_wood"));
            add(f.strippedWood.get(), pretty("stripped_" + f.name + "_wood"));
            add(f.planks.get(), pretty(f.name + "_planks"));
            add(f.stairs.get(), pretty(f.name + "_stairs"));
            add(f.slab.get(), pretty(f.name + "_slab"));
            add(f.fence.get(), pretty(f.name + "_fence"));
            add(f.fenceGate.get(), pretty(f.name + "_fence_gate"));
            add(f.door.get(), pretty(f.name + "_door"));
            add(f.trapdoor.get(), pretty(f.name + "_trapdoor"));
            add(f.pressurePlate.get(), pretty(f.name + "_pressure_plate"));
            add(f.button.get(), pretty(f.name + "_button"));
            add(f.sign.get(), pretty(f.name + "_sign"));
            add(f.hangingSign.get(), pretty(f.name + "_hanging_sign"));
            add(f.sapling.get(), pretty(f.name + "_sapling"));
            add(f.leaves.get(), pretty(f.name + "_leaves"));
        }

        // Boats are named with literals, so chest boats read "... Boat with Chest" without
        // depending on the word order of their registry paths.
        add(VLItems.NORWAY_SPRUCE_BOAT.get(), "Norway Spruce Boat");
        add(VLItems.NORWAY_SPRUCE_CHEST_BOAT.get(), "Norway Spruce Boat with Chest");
        add(VLItems.SCOTS_PINE_BOAT.get(), "Scots Pine Boat");
        add(VLItems.SCOTS_PINE_CHEST_BOAT.get(), "Scots Pine Boat with Chest");
        add(VLItems.ROWAN_BOAT.get(), "Rowan Boat");
        add(VLItems.ROWAN_CHEST_BOAT.get(), "Rowan Boat with Chest");
        add(VLItems.ALDER_BOAT.get(), "Alder Boat");
        add(VLItems.ALDER_CHEST_BOAT.get(), "Alder Boat with Chest");

        add(VLItems.TOUGH_HANDLE.get(), "Tough Handle");

        add(VLCarving.CARVING_CHISEL.get(), "Carving Chisel");
        // Every carved-planks entry is named "Carved <displayName> Planks", so a display name of
        // "Alder" gives "Carved Alder Planks".
        for (VLCarving.Entry e : VLCarving.ENTRIES) add(e.carved().get(), "Carved " + e.displayName() + " Planks");
        add(VLCarving.POLISHED_END_STONE.get(), "Polished End Stone");
        add(VLCarving.POLISHED_END_STONE_STAIRS.get(), "Polished End Stone Stairs");
        add(VLCarving.POLISHED_END_STONE_SLAB.get(), "Polished End Stone Slab");
        add(VLCarving.POLISHED_END_STONE_WALL.get(), "Polished End Stone Wall");
        add(VLCarving.POLISHED_NETHERRACK.get(), "Polished Netherrack");
        add(VLCarving.POLISHED_NETHERRACK_STAIRS.get(), "Polished Netherrack Stairs");
        add(VLCarving.POLISHED_NETHERRACK_SLAB.get(), "Polished Netherrack Slab");
        add(VLCarving.POLISHED_NETHERRACK_WALL.get(), "Polished Netherrack Wall");
        add(VLCarving.POLISHED_PRISMARINE.get(), "Polished Prismarine");
        add(VLCarving.POLISHED_PRISMARINE_STAIRS.get(), "Polished Prismarine Stairs");
        add(VLCarving.POLISHED_PRISMARINE_SLAB.get(), "Polished Prismarine Slab");
        add(VLCarving.POLISHED_PRISMARINE_WALL.get(), "Polished Prismarine Wall");
        // Stone entries take their display name verbatim, with no prefix or suffix added.
        for (VLCarving.StoneEntry s : VLCarving.STONE_ENTRIES) add(s.carved().get(), s.displayName());

        // Each decor block is named from its registry path, so a path "a_b" becomes "A B";
        // renaming a path changes the shown name.
        for (DeferredBlock<? extends Block> d : VLDecorBlocks.ALL)
            add(d.get(), pretty(d.getId().getPath()));

        add(VLCropsAndFood.BARLEY.get(), "Barley");
        add(VLCropsAndFood.RYE.get(), "Rye");
        add(VLCropsAndFood.TURNIPS.get(), "Turnips");
        add(VLCropsAndFood.CABBAGES.get(), "Cabbages");
        add(VLCropsAndFood.CLOUDBERRY_BUSH.get(), "Cloudberry Bush");
        add(VLCropsAndFood.LINGONBERRY_BUSH.get(), "Lingonberry Bush");
        // The crop blocks above get literal names, while every crop and food item is named from
        // its registry path by the same pretty rule.
        for (DeferredItem<? extends Item> f : VLCropsAndFood.ALL_ITEMS)
            add(f.get(), pretty(f.getId().getPath()));

        for (DeferredItem<Item> i : VLEquipment.ALL) {
            // Reference equality on the holder: only the entry that is this same holder object
            // gets the fixed name "Longbow". Every other equipment item uses its path-derived
            // name.
            if (i == VLEquipment.VIKING_LONGBOW) add(i.get(), "Longbow");
            else add(i.get(), pretty(i.getId().getPath()));
        }

        // Biome keys are literal and must match the biome ids under the valtatia namespace.
        add("biome.valtatia.boreal_pine_forest", "Boreal Pine Forest");
        add("biome.valtatia.northern_wetwood", "Northern Wetwood");

        // Title and description keys come in pairs; each must match the key an advancement
        // definition refers to.
        add("advancements.valtatia.northern_foundations.title", "Northern Foundations");
        add("advancements.valtatia.northern_foundations.description", "Fell a northern tree");
        add("advancements.valtatia.new_harvest.title", "New Harvest");
        add("advancements.valtatia.new_harvest.description", "Gather a northern crop");
        add("advancements.valtatia.bread_of_the_north.title", "Bread of the North");
        add("advancements.valtatia.bread_of_the_north.description", "Bake barley or rye bread");
        add("advancements.valtatia.dressed_for_winter.title", "Dressed for Winter");
        add("advancements.valtatia.dressed_for_winter.description", "Wear a full set of wool clothing");
        add("advancements.valtatia.arms_of_the_north.title", "Arms of the North");
        add("advancements.valtatia.arms_of_the_north.description", "Arm yourself in the northern fashion");
        // The %s placeholder is filled by the format argument supplied where this key is used.
        add("item.valtatia.reach", "%s Reach");
        add("item.valtatia.battle_axe.two_handed", "Two-handed — offhand must be empty");
        add("item.valtatia.battle_axe.special", "Hold right click to charge a crushing strike");
        add("item.valtatia.viking_longbow.draw", "Slow draw — 1.5 seconds to full power");
        add("item.valtatia.viking_longbow.power", "Faster, farther, steadier arrows");
        // Follows the vanilla death-message pattern: %1$s is the victim, and the ".player" variant
        // adds %2$s for the killer.
        add("death.attack.valtatia.dual_seax", "%1$s was cut down by a second seax");
        add("death.attack.valtatia.dual_seax.player", "%1$s was cut down by %2$s's second seax");

        add("advancements.valtatia.into_the_boreal_forest.title", "Into the Boreal Forest");
        add("advancements.valtatia.into_the_boreal_forest.description", "Set foot in a boreal pine forest");
        add("advancements.valtatia.into_the_wetwood.title", "Into the Wetwood");
        add("advancements.valtatia.into_the_wetwood.description", "Set foot in a northern wetwood");
        add("advancements.valtatia.fields_of_the_north.title", "Fields of the North");
        add("advancements.valtatia.fields_of_the_north.description", "Harvest barley, rye, turnips, and cabbages at full growth");
        add("advancements.valtatia.northern_table.title", "Northern Table");
        add("advancements.valtatia.northern_table.description", "Eat everything the north can grow, cook, and bottle");
        add("advancements.valtatia.two_blades.title", "Two Blades");
        add("advancements.valtatia.two_blades.description", "Cut down a foe with the offhand strike of a paired seax");
        add("advancements.valtatia.shieldwall.title", "Shieldwall");
        add("advancements.valtatia.shieldwall.description", "Turn aside a blow with a raised round shield");
        add("advancements.valtatia.overhead_strike.title", "Overhead Strike");
        add("advancements.valtatia.overhead_strike.description", "Fell a foe with the battle axe's charged overhead blow");
        add("advancements.valtatia.master_at_arms.title", "Master at Arms");
        add("advancements.valtatia.master_at_arms.description", "Take a life with every northern weapon: seax, bearded axe, battle axe, spear, and longbow");
        add("advancements.valtatia.mark_of_the_north.title", "Mark of the North");
        add("advancements.valtatia.mark_of_the_north.description", "Cut a design into stone or timber with a carving chisel");
        add("advancements.valtatia.sixteen_sigils.title", "Sixteen Sigils");
        add("advancements.valtatia.sixteen_sigils.description", "Gather every one of the sixteen carved stones");
        // Display name for the thrown spear entity, keyed under the entity namespace.
        add("entity.valtatia.thrown_viking_spear", "Thrown Viking Spear");
    }
}
