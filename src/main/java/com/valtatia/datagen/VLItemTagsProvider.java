/*
 * Generates the mod's item tags in two ways. Block tags (per-species logs, vanilla wooden building
 * tags, stairs, slabs and walls) are mirrored into item tags through copy, which reads block tag
 * contents from the lookup given to the constructor. Sign, boat and equipment items are added by
 * hand to vanilla item tags, which opts them into vanilla recipes, enchanting and slot rules.
 * Per-species ids must match VLBlockTagsProvider.speciesLogs, or the copied item tag stays empty.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLEquipment;
import com.valtatia.registry.VLItems;
import com.valtatia.registry.VLWoodFamily;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagCopyingItemTagProvider;

public final class VLItemTagsProvider extends BlockTagCopyingItemTagProvider {

    // -- Per-species item tag keys -----------------------------------------------
    // Item counterpart of the per-species block tag valtatia:<species>_logs

    private static TagKey<Item> speciesLogsItem(String species) {
        // The id must match VLBlockTagsProvider.speciesLogs, or copy will not find the block tag.
        // For example, a species name "rowan" gives valtatia:rowan_logs.
        return TagKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, species + "_logs"));
    }

    /**
     * blockTags supplies the finished block tag contents that every copy call in addTags resolves
     * against, so the block tags must be generated for these copies to carry entries.
     */
    public VLItemTagsProvider(PackOutput output,
            CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags) {
        super(output, lookupProvider, blockTags, ValtaTia.MOD_ID);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // -- Block tag copies to item tags ----------------------------------------

        for (VLWoodFamily f : VLBlocks.WOOD_FAMILIES) {
            // Mirrors one family's species log tag. For a family named rowan, the block tag
            // valtatia:rowan_logs becomes the item tag valtatia:rowan_logs.
            copy(VLBlockTagsProvider.speciesLogs(f.name), speciesLogsItem(f.name));
            // The item tag minecraft:logs_that_burn is what the vanilla charcoal recipe accepts,
            // so the mod's logs only smelt into charcoal if they are copied here.
            copy(BlockTags.LOGS_THAT_BURN, ItemTags.LOGS_THAT_BURN);

            copy(BlockTags.PLANKS, ItemTags.PLANKS);
            copy(BlockTags.WOODEN_STAIRS, ItemTags.WOODEN_STAIRS);
            copy(BlockTags.WOODEN_SLABS, ItemTags.WOODEN_SLABS);
            copy(BlockTags.WOODEN_FENCES, ItemTags.WOODEN_FENCES);
            copy(BlockTags.FENCE_GATES, ItemTags.FENCE_GATES);
            copy(BlockTags.WOODEN_DOORS, ItemTags.WOODEN_DOORS);
            copy(BlockTags.WOODEN_TRAPDOORS, ItemTags.WOODEN_TRAPDOORS);
            copy(BlockTags.WOODEN_PRESSURE_PLATES, ItemTags.WOODEN_PRESSURE_PLATES);
            copy(BlockTags.WOODEN_BUTTONS, ItemTags.WOODEN_BUTTONS);
            // Saplings and leaves are copied so their block items join the same vanilla item tags
            // as vanilla saplings and leaves.
            copy(BlockTags.SAPLINGS, ItemTags.SAPLINGS);
            copy(BlockTags.LEAVES, ItemTags.LEAVES);
        }

        // -- Cross-family item tags ------------------------------------------------

        copy(BlockTags.STAIRS, ItemTags.STAIRS);
        // These copies sit outside the family loop because these tags cover blocks from every
        // family and need one mapping each.
        copy(BlockTags.SLABS, ItemTags.SLABS);
        copy(BlockTags.WALLS, ItemTags.WALLS);

        // -- Sign / hanging sign / boat item tags -----------------------------------

        var signs = tag(ItemTags.SIGNS);
        // Each family's sign item is listed by hand, so a new wood family must also be added here
        // and in the hanging sign, boat and chest boat lists below.
        signs.add(VLBlocks.NORWAY_SPRUCE.signItem.get());
        signs.add(VLBlocks.SCOTS_PINE.signItem.get());
        signs.add(VLBlocks.ROWAN.signItem.get());
        signs.add(VLBlocks.ALDER.signItem.get());

        var hangingSigns = tag(ItemTags.HANGING_SIGNS);
        hangingSigns.add(VLBlocks.NORWAY_SPRUCE.hangingSignItem.get());
        hangingSigns.add(VLBlocks.SCOTS_PINE.hangingSignItem.get());
        hangingSigns.add(VLBlocks.ROWAN.hangingSignItem.get());
        hangingSigns.add(VLBlocks.ALDER.hangingSignItem.get());

        // Boat items come from VLItems rather than from the wood family objects.
        var boats = tag(ItemTags.BOATS);
        boats.add(VLItems.NORWAY_SPRUCE_BOAT.get());
        boats.add(VLItems.SCOTS_PINE_BOAT.get());
        boats.add(VLItems.ROWAN_BOAT.get());
        boats.add(VLItems.ALDER_BOAT.get());

        var chestBoats = tag(ItemTags.CHEST_BOATS);
        chestBoats.add(VLItems.NORWAY_SPRUCE_CHEST_BOAT.get());
        chestBoats.add(VLItems.SCOTS_PINE_CHEST_BOAT.get());
        chestBoats.add(VLItems.ROWAN_CHEST_BOAT.get());
        chestBoats.add(VLItems.ALDER_CHEST_BOAT.get());

        // -- Melee weapon tags -----------------------------------------------------

        tag(ItemTags.SWORDS).add(VLEquipment.SEAX.get());
        // The spear goes only in SPEARS; the two axes get AXES.
        tag(ItemTags.SPEARS).add(VLEquipment.VIKING_SPEAR.get());
        tag(ItemTags.AXES)
                .add(VLEquipment.BEARDED_AXE.get())
                .add(VLEquipment.BATTLE_AXE.get());

        // -- Global enchantable tags ------------------------------------------------

        tag(ItemTags.MELEE_WEAPON_ENCHANTABLE)
                .add(VLEquipment.SEAX.get())
                .add(VLEquipment.VIKING_SPEAR.get())
                .add(VLEquipment.BEARDED_AXE.get())
                .add(VLEquipment.BATTLE_AXE.get());
        // SHARP_WEAPON_ENCHANTABLE lets Sharpness and related damage enchantments apply to all
        // four melee weapons.
        tag(ItemTags.SHARP_WEAPON_ENCHANTABLE)
                .add(VLEquipment.SEAX.get())
                .add(VLEquipment.VIKING_SPEAR.get())
                .add(VLEquipment.BEARDED_AXE.get())
                .add(VLEquipment.BATTLE_AXE.get());
        // Only the seax and spear accept Fire Aspect; the axes are left out of this tag.
        tag(ItemTags.FIRE_ASPECT_ENCHANTABLE)
                .add(VLEquipment.SEAX.get())
                .add(VLEquipment.VIKING_SPEAR.get());
        // MINING_ENCHANTABLE gives the axes mining enchantments such as Efficiency.
        tag(ItemTags.MINING_ENCHANTABLE)
                .add(VLEquipment.BEARDED_AXE.get())
                .add(VLEquipment.BATTLE_AXE.get());
        // The spear also accepts trident enchantments.
        tag(ItemTags.TRIDENT_ENCHANTABLE)
                .add(VLEquipment.VIKING_SPEAR.get());
        // The longbow accepts bow enchantments through this tag.
        tag(ItemTags.BOW_ENCHANTABLE)
                .add(VLEquipment.VIKING_LONGBOW.get());
        // Durability enchantments apply to exactly these four items; the seax and bearded axe are
        // not listed.
        tag(ItemTags.DURABILITY_ENCHANTABLE)
                .add(VLEquipment.VIKING_SPEAR.get())
                .add(VLEquipment.BATTLE_AXE.get())
                .add(VLEquipment.VIKING_LONGBOW.get())
                .add(VLEquipment.ROUND_SHIELD.get());

        // -- Armor tags ------------------------------------------------------------

        tag(ItemTags.HEAD_ARMOR).add(VLEquipment.WOOL_HAT.get());
        // Each wool piece goes in the tag for its own armor slot.
        tag(ItemTags.CHEST_ARMOR).add(VLEquipment.WOOL_TUNIC.get());
        tag(ItemTags.LEG_ARMOR).add(VLEquipment.WOOL_TROUSERS.get());
        tag(ItemTags.FOOT_ARMOR).add(VLEquipment.WOOL_BOOTS.get());
        tag(ItemTags.ARMOR_ENCHANTABLE)
                .add(VLEquipment.WOOL_HAT.get())
                .add(VLEquipment.WOOL_TUNIC.get())
                .add(VLEquipment.WOOL_TROUSERS.get())
                .add(VLEquipment.WOOL_BOOTS.get());
        // Slot-specific enchantable tags decide which slot-only enchantments apply, for example
        // Respiration only on items in HEAD_ARMOR_ENCHANTABLE.
        tag(ItemTags.HEAD_ARMOR_ENCHANTABLE).add(VLEquipment.WOOL_HAT.get());
        tag(ItemTags.CHEST_ARMOR_ENCHANTABLE).add(VLEquipment.WOOL_TUNIC.get());
        tag(ItemTags.LEG_ARMOR_ENCHANTABLE).add(VLEquipment.WOOL_TROUSERS.get());
        tag(ItemTags.FOOT_ARMOR_ENCHANTABLE).add(VLEquipment.WOOL_BOOTS.get());
    }
}
