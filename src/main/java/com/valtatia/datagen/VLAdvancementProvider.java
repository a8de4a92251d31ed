/*
 * Builds the mod's advancement tree for data generation and writes each advancement to the output
 * consumer as it is saved. Every advancement except the root is given a parent holder returned by
 * an earlier save, so the statements must stay in parent-before-child order. Criteria combine
 * vanilla inventory, consume-item and location triggers with VLFeatTrigger feats. When several
 * criteria sit on one advancement and no requirements are set, vanilla requires all of them. A
 * single item predicate that lists several items is met by any one of those items.
 */
package com.valtatia.datagen;

import com.valtatia.ValtaTia;
import com.valtatia.advancement.VLFeatTrigger;
import com.valtatia.advancement.VLFeats;
import com.valtatia.registry.VLBlocks;
import com.valtatia.registry.VLCarving;
import com.valtatia.registry.VLCropsAndFood;
import com.valtatia.registry.VLEquipment;
import com.valtatia.worldgen.VLBiomeKeys;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement.Builder;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.criterion.ConsumeItemTrigger;
import net.minecraft.advancements.criterion.EntityEquipmentPredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * The mod's advancement tree. Food, equipment, biome and carving branches
 * hang under one root. Criteria use the
 * {@link com.valtatia.advancement.VLFeatTrigger} for "earned" feats and
 * the vanilla inventory, consume-item and location triggers otherwise.
 */
public final class VLAdvancementProvider implements AdvancementSubProvider {

    /**
     * Called once by the data generator. The registries lookup supplies the item and biome holders
     * that the predicates need.
     */
    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> output) {
        // The root shows no chat announcement and is the only advancement given a background
        // texture, which serves as the tab background. Its single predicate lists four logs, so
        // holding any one of them grants it.
        AdvancementHolder root = Builder.advancement()
                .display(VLBlocks.NORWAY_SPRUCE.log.get(),
                        Component.translatable("advancements.valtatia.northern_foundations.title"),
                        Component.translatable("advancements.valtatia.northern_foundations.description"),
                        Identifier.fromNamespaceAndPath(ValtaTia.MOD_ID, "block/norway_spruce_planks"),
                        AdvancementType.TASK, true, false, false)
                .addCriterion("has_log", InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM),
                                VLBlocks.NORWAY_SPRUCE.log.get(), VLBlocks.SCOTS_PINE.log.get(),
                                VLBlocks.ROWAN.log.get(), VLBlocks.ALDER.log.get())))
                .save(output, "valtatia:northern_foundations");

        // --- Food branch ---
        AdvancementHolder harvest = Builder.advancement().parent(root)
                .display(VLCropsAndFood.BARLEY_ITEM.get(),
                        Component.translatable("advancements.valtatia.new_harvest.title"),
                        Component.translatable("advancements.valtatia.new_harvest.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("has_crop", InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM),
                                VLCropsAndFood.BARLEY_ITEM.get(), VLCropsAndFood.RYE_ITEM.get(),
                                VLCropsAndFood.TURNIP.get(), VLCropsAndFood.CABBAGE.get())))
                .save(output, "valtatia:new_harvest");

        // The holder is kept because "A Northern Table" further down hangs under bread rather than
        // under harvest.
        AdvancementHolder bread = Builder.advancement().parent(harvest)
                .display(VLCropsAndFood.BARLEY_BREAD.get(),
                        Component.translatable("advancements.valtatia.bread_of_the_north.title"),
                        Component.translatable("advancements.valtatia.bread_of_the_north.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("has_bread", InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM),
                                VLCropsAndFood.BARLEY_BREAD.get(), VLCropsAndFood.RYE_BREAD.get())))
                .save(output, "valtatia:bread_of_the_north");

        // --- Equipment branch ---
        Builder.advancement().parent(root)
                .display(VLEquipment.WOOL_TUNIC.get(),
                        Component.translatable("advancements.valtatia.dressed_for_winter.title"),
                        Component.translatable("advancements.valtatia.dressed_for_winter.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("wearing_wool", PlayerTrigger.TriggerInstance.located(EntityPredicate.Builder.entity()
                        .equipment(EntityEquipmentPredicate.Builder.equipment()
                                .head(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), VLEquipment.WOOL_HAT.get()))
                                .chest(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), VLEquipment.WOOL_TUNIC.get()))
                                .legs(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), VLEquipment.WOOL_TROUSERS.get()))
                                .feet(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), VLEquipment.WOOL_BOOTS.get())))))
                .save(output, "valtatia:dressed_for_winter");

        // Kept as the parent of the four weapon-feat advancements below.
        AdvancementHolder arms = Builder.advancement().parent(root)
                .display(VLEquipment.BEARDED_AXE.get(),
                        Component.translatable("advancements.valtatia.arms_of_the_north.title"),
                        Component.translatable("advancements.valtatia.arms_of_the_north.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("has_weapon", InventoryChangeTrigger.TriggerInstance.hasItems(
                        ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM),
                                VLEquipment.SEAX.get(), VLEquipment.BEARDED_AXE.get(),
                                VLEquipment.VIKING_SPEAR.get(), VLEquipment.BATTLE_AXE.get(),
                                VLEquipment.VIKING_LONGBOW.get(), VLEquipment.ROUND_SHIELD.get())))
                .save(output, "valtatia:arms_of_the_north");

        // --- Place / earned ---
        AdvancementHolder boreal = Builder.advancement().parent(root)
                .display(VLBlocks.SCOTS_PINE.sapling.get(),
                        Component.translatable("advancements.valtatia.into_the_boreal_forest.title"),
                        Component.translatable("advancements.valtatia.into_the_boreal_forest.description"),
                        null, AdvancementType.GOAL, true, true, false)
                .addCriterion("entered_biome", PlayerTrigger.TriggerInstance.located(
                        LocationPredicate.Builder.inBiome(registries.lookupOrThrow(Registries.BIOME)
                                .getOrThrow(VLBiomeKeys.BOREAL_PINE_FOREST))))
                .save(output, "valtatia:into_the_boreal_forest");

        // Chained under boreal, so it appears as the next step after the boreal forest goal.
        // getOrThrow fails generation if the biome key is missing from the supplied registries.
        Builder.advancement().parent(boreal)
                .display(VLBlocks.ALDER.sapling.get(),
                        Component.translatable("advancements.valtatia.into_the_wetwood.title"),
                        Component.translatable("advancements.valtatia.into_the_wetwood.description"),
                        null, AdvancementType.GOAL, true, true, false)
                .addCriterion("entered_biome", PlayerTrigger.TriggerInstance.located(
                        LocationPredicate.Builder.inBiome(registries.lookupOrThrow(Registries.BIOME)
                                .getOrThrow(VLBiomeKeys.NORTHERN_WETWOOD))))
                .save(output, "valtatia:into_the_wetwood");

        // Earned feats — VLFeatTrigger.
        Builder.advancement().parent(harvest)
                .display(VLCropsAndFood.TURNIP.get(),
                        Component.translatable("advancements.valtatia.fields_of_the_north.title"),
                        Component.translatable("advancements.valtatia.fields_of_the_north.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("barley", VLFeatTrigger.TriggerInstance.feat(VLFeats.harvest(VLCropsAndFood.BARLEY.get())))
                .addCriterion("rye", VLFeatTrigger.TriggerInstance.feat(VLFeats.harvest(VLCropsAndFood.RYE.get())))
                .addCriterion("turnips", VLFeatTrigger.TriggerInstance.feat(VLFeats.harvest(VLCropsAndFood.TURNIPS.get())))
                .addCriterion("cabbages", VLFeatTrigger.TriggerInstance.feat(VLFeats.harvest(VLCropsAndFood.CABBAGES.get())))
                .save(output, "valtatia:fields_of_the_north");

        // "A Northern Table" — eat at least one of each listed food item.
        List<DeferredItem<Item>> northernFoods = List.of(
                VLCropsAndFood.TURNIP, VLCropsAndFood.CABBAGE, VLCropsAndFood.CLOUDBERRIES,
                VLCropsAndFood.LINGONBERRIES, VLCropsAndFood.BARLEY_BREAD, VLCropsAndFood.RYE_BREAD,
                VLCropsAndFood.ROASTED_TURNIP, VLCropsAndFood.TURNIP_STEW, VLCropsAndFood.CABBAGE_STEW,
                VLCropsAndFood.CLOUDBERRY_PRESERVES, VLCropsAndFood.LINGONBERRY_PRESERVES);
        // Looked up once and reused by the food loop and the carved-stone loop below.
        HolderLookup.RegistryLookup<Item> items = registries.lookupOrThrow(Registries.ITEM);
        // Left unsaved as a Builder so the loop can add one criterion per food before the single
        // save.
        Builder northernTable = Builder.advancement().parent(bread)
                .display(VLCropsAndFood.TURNIP_STEW.get(),
                        Component.translatable("advancements.valtatia.northern_table.title"),
                        Component.translatable("advancements.valtatia.northern_table.description"),
                        null, AdvancementType.CHALLENGE, true, true, false);
        // Each food becomes its own criterion, so all eleven listed items must be eaten. This
        // differs from the root's one predicate, where any listed item is enough.
        for (DeferredItem<Item> food : northernFoods) {
            // The item's registry path is used as the criterion name, so every entry in the list
            // needs a distinct path.
            northernTable.addCriterion(food.getId().getPath(),
                    ConsumeItemTrigger.TriggerInstance.usedItem(items, food.get()));
        }
        // Saved only after the loop, so the written advancement contains every food criterion.
        northernTable.save(output, "valtatia:northern_table");

        // Weapon feats
        Builder.advancement().parent(arms)
                .display(VLEquipment.SEAX.get(),
                        Component.translatable("advancements.valtatia.two_blades.title"),
                        Component.translatable("advancements.valtatia.two_blades.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("offhand_kill", VLFeatTrigger.TriggerInstance.feat(VLFeats.DUAL_SEAX_KILL))
                .save(output, "valtatia:two_blades");

        // Granted by the SHIELD_BLOCK feat alone. Shield blocking is not among the master_at_arms
        // requirements.
        Builder.advancement().parent(arms)
                .display(VLEquipment.ROUND_SHIELD.get(),
                        Component.translatable("advancements.valtatia.shieldwall.title"),
                        Component.translatable("advancements.valtatia.shieldwall.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("blocked", VLFeatTrigger.TriggerInstance.feat(VLFeats.SHIELD_BLOCK))
                .save(output, "valtatia:shieldwall");

        // Uses the slam-kill feat, which is separate from the plain BATTLE_AXE_KILL feat required
        // by master_at_arms.
        Builder.advancement().parent(arms)
                .display(VLEquipment.BATTLE_AXE.get(),
                        Component.translatable("advancements.valtatia.overhead_strike.title"),
                        Component.translatable("advancements.valtatia.overhead_strike.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("slam_kill", VLFeatTrigger.TriggerInstance.feat(VLFeats.BATTLE_AXE_SLAM_KILL))
                .save(output, "valtatia:overhead_strike");

        // Five separate criteria with default requirements, so a kill with each of the five listed
        // weapons is needed. The round shield is not part of it.
        Builder.advancement().parent(arms)
                .display(VLEquipment.VIKING_SPEAR.get(),
                        Component.translatable("advancements.valtatia.master_at_arms.title"),
                        Component.translatable("advancements.valtatia.master_at_arms.description"),
                        null, AdvancementType.CHALLENGE, true, true, false)
                .addCriterion("seax", VLFeatTrigger.TriggerInstance.feat(VLFeats.SEAX_KILL))
                .addCriterion("bearded_axe", VLFeatTrigger.TriggerInstance.feat(VLFeats.BEARDED_AXE_KILL))
                .addCriterion("battle_axe", VLFeatTrigger.TriggerInstance.feat(VLFeats.BATTLE_AXE_KILL))
                .addCriterion("viking_spear", VLFeatTrigger.TriggerInstance.feat(VLFeats.SPEAR_KILL))
                .addCriterion("viking_longbow", VLFeatTrigger.TriggerInstance.feat(VLFeats.LONGBOW_KILL))
                .save(output, "valtatia:master_at_arms");

        // --- Carving branch ---
        AdvancementHolder carving = Builder.advancement().parent(root)
                .display(VLCarving.CARVING_CHISEL.get(),
                        Component.translatable("advancements.valtatia.mark_of_the_north.title"),
                        Component.translatable("advancements.valtatia.mark_of_the_north.description"),
                        null, AdvancementType.TASK, true, true, false)
                .addCriterion("carved", VLFeatTrigger.TriggerInstance.feat(VLFeats.CARVE))
                .save(output, "valtatia:mark_of_the_north");

        // "Sixteen Sigils" — own every carved stone.
        Block sigilIcon = VLCarving.STONE_ENTRIES.stream()
                .filter(s -> s.id().equals("carved_quartz"))
                .findFirst().orElseThrow().carved().get();
        // The icon is the carved_quartz block found just above. If no entry has that id,
        // orElseThrow stops generation before this point.
        Builder sigils = Builder.advancement().parent(carving)
                .display(sigilIcon,
                        Component.translatable("advancements.valtatia.sixteen_sigils.title"),
                        Component.translatable("advancements.valtatia.sixteen_sigils.description"),
                        null, AdvancementType.CHALLENGE, true, true, false);
        // One criterion per entry in STONE_ENTRIES, named by the entry id. The number of criteria
        // therefore follows that list rather than the title, and every carved block must be held.
        for (VLCarving.StoneEntry stone : VLCarving.STONE_ENTRIES) {
            // Each predicate names a single item, so each criterion needs its own carved block,
            // unlike the multi-item predicates above.
            sigils.addCriterion(stone.id(), InventoryChangeTrigger.TriggerInstance.hasItems(
                    ItemPredicate.Builder.item().of(items, stone.carved().get())));
        }
        // Saved after the loop so every carved-stone criterion is included.
        sigils.save(output, "valtatia:sixteen_sigils");
    }
}
