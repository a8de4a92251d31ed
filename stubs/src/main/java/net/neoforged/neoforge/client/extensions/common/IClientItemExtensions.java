// Stand-in for NeoForge's IClientItemExtensions: client-side hooks of an item, such as a custom arm pose.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions registered for the item on the client, or {@link #DEFAULT}. */
    static IClientItemExtensions of(Item item) {
        RegisterClientExtensionsEvent event = ModLoader.clientExtensions();
        IClientItemExtensions extensions = event == null ? null : event.getItemExtensions().get(item);
        return extensions == null ? DEFAULT : extensions;
    }

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.getItem());
    }

    /** The pose of the arm holding the item; null keeps the default pose. */
    default HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
        return null;
    }
}
