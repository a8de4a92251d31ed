// Stand-in for Minecraft's Equippable component: the slot an item is worn in, its texture asset and whether it swaps on use.
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId, boolean swappable) {
}
