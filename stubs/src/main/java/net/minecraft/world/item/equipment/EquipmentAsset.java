// Stand-in for Minecraft's EquipmentAsset: the type of the keys naming worn equipment textures.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
