package net.rensavo.moreblox.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * True for every moreblox barrel, open or closed, the empty ones included: their registry names
 * all end in "_barrel" under "moreblox". The tables are not barrels.
 */
public class IsMorebloxBarrelConditionProcedure {
	public static boolean execute(Block block) {
		if (block == null)
			return false;
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
		return key != null && key.m_135827_().equals("moreblox") && key.m_135815_().endsWith("_barrel");
	}
}
