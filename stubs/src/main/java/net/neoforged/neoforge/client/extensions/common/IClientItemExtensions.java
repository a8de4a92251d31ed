// Stand-in for NeoForge's IClientItemExtensions: client-side hooks of an item, such as a custom arm pose.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	static IClientItemExtensions of(ItemStack stack) {
		RegisterClientExtensionsEvent event = ModLoader.clientExtensions();
		return event == null ? DEFAULT : event.itemExtensions.getOrDefault(stack.getItem(), DEFAULT);
	}

	default HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
		return null;
	}
}
