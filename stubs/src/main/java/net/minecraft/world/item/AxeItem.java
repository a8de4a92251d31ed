// Stand-in for Minecraft's AxeItem: an item made with axe properties (a tool material's durability, damage and speed) that strips what the strippables data map names.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Strippable;

public class AxeItem extends Item {
	public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
		super(properties.axe(material, attackDamage, attackSpeed));
	}

	/**
	 * This stub only strips. Minecraft's axe also scrapes and unwaxes copper, plays sounds and
	 * yields to a raised shield.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = level.getBlockState(pos);
		Strippable strippable = BuiltInRegistries.BLOCK.getDataMap(NeoForgeDataMaps.STRIPPABLES)
				.get(state.getBlock().builtInRegistryHolder().key());
		if (strippable == null) {
			return InteractionResult.PASS;
		}
		level.setBlock(pos, strippable.strippedBlock().withPropertiesOf(state), 11);
		context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand());
		return InteractionResult.SUCCESS;
	}
}
