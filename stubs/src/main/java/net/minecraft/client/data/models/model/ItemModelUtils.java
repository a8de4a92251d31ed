// Stand-in for Minecraft's ItemModelUtils: builders of item model definitions (plain, conditional, select, range).
package net.minecraft.client.data.models.model;

import java.util.List;
import net.minecraft.client.renderer.item.BlockModelWrapper;
import net.minecraft.client.renderer.item.ConditionalItemModel;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.RangeSelectItemModel;
import net.minecraft.client.renderer.item.SelectItemModel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.client.renderer.item.properties.conditional.IsUsingItem;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.resources.Identifier;

public final class ItemModelUtils {
	private ItemModelUtils() {
	}

	public static ItemModel.Unbaked plainModel(Identifier model) {
		// Minecraft builds this wrapper from the model id and an empty tint list, while this
		// stub's wrapper holds only the id, so no tints can be set.
		return new BlockModelWrapper.Unbaked(model);
	}

	public static ConditionalItemModelProperty isUsingItem() {
		return new IsUsingItem();
	}

	public static ItemModel.Unbaked conditional(ConditionalItemModelProperty property, ItemModel.Unbaked onTrue,
			ItemModel.Unbaked onFalse) {
		return new ConditionalItemModel.Unbaked(property, onTrue, onFalse);
	}

	public static <T> SelectItemModel.SwitchCase<T> when(List<T> values, ItemModel.Unbaked model) {
		return new SelectItemModel.SwitchCase<>(List.copyOf(values), model);
	}

	@SafeVarargs
	public static <T> ItemModel.Unbaked select(SelectItemModelProperty<T> property, ItemModel.Unbaked fallback,
			SelectItemModel.SwitchCase<T>... cases) {
		return new SelectItemModel.Unbaked<>(property, List.of(cases), fallback);
	}

	public static RangeSelectItemModel.Entry override(ItemModel.Unbaked model, float threshold) {
		return new RangeSelectItemModel.Entry(threshold, model);
	}

	public static ItemModel.Unbaked rangeSelect(RangeSelectItemModelProperty property, float scale,
			ItemModel.Unbaked fallback, RangeSelectItemModel.Entry... entries) {
		return new RangeSelectItemModel.Unbaked(property, scale, List.of(entries), fallback);
	}
}
