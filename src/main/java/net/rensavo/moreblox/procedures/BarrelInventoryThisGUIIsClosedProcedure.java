package net.rensavo.moreblox.procedures;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * Runs when the barrel screen closes. The script keeps only the first allowed item and returns
 * it; the barrel then becomes the barrels.json entry whose "resource" is that item ("open", or
 * "closed" when the barrel was closed), or the empty (closed empty) barrel when nothing allowed is
 * left.
 */
public class BarrelInventoryThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = BarrelInventoryThisGUIIsClosedScriptProcedure.execute(world, x, y, z, entity);
		Block block = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
		if (!IsMorebloxBarrelConditionProcedure.execute(block))
			return;
		boolean closed = block == MorebloxModBlocks.CLOSED_EMPTY_BARREL.get() || ReturnBarrelConfigEntryProcedure.execute("closed", ForgeRegistries.BLOCKS.getKey(block).toString()) != null;
		Block target = null;
		if (item.m_41619_()) {
			target = closed ? MorebloxModBlocks.CLOSED_EMPTY_BARREL.get() : MorebloxModBlocks.EMPTY_BARREL.get();
		} else {
			JsonObject entry = ReturnBarrelConfigEntryProcedure.execute("resource", ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString());
			String field = closed ? "closed" : "open";
			if (entry != null && entry.has(field))
				target = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.get(field).getAsString().toLowerCase(Locale.ENGLISH)));
		}
		BarrelSwapBlockScriptProcedure.execute(world, x, y, z, target);
	}
}
