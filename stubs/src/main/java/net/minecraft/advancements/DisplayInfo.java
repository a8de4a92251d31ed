// Stand-in for Minecraft's DisplayInfo: how an advancement shows (icon, title, description, background, frame, flags).
package net.minecraft.advancements;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * The icon is only an item id here; Minecraft's icon codec also reads count and components, and
 * its DisplayInfo also carries an x/y screen position.
 */
public record DisplayInfo(Item icon, Component title, Component description, Optional<Identifier> background,
		AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
	public static final Codec<DisplayInfo> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").codec().fieldOf("icon").forGetter(DisplayInfo::icon),
			ComponentSerialization.CODEC.fieldOf("title").forGetter(DisplayInfo::title),
			ComponentSerialization.CODEC.fieldOf("description").forGetter(DisplayInfo::description),
			Identifier.CODEC.optionalFieldOf("background").forGetter(DisplayInfo::background),
			AdvancementType.CODEC.optionalFieldOf("frame", AdvancementType.TASK).forGetter(DisplayInfo::type),
			Codec.BOOL.optionalFieldOf("show_toast", true).forGetter(DisplayInfo::showToast),
			Codec.BOOL.optionalFieldOf("announce_to_chat", true).forGetter(DisplayInfo::announceChat),
			Codec.BOOL.optionalFieldOf("hidden", false).forGetter(DisplayInfo::hidden)
	).apply(instance, DisplayInfo::new));
}
