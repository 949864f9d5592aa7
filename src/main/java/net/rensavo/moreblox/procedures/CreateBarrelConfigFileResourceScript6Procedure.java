/*
 * The last link of the resource lookup maps barrelConfigCounter values 52 to 62 to item ids, and
 * returns an empty string for anything else, which ends the chain.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript6Procedure {
	/**
	 * This procedure covers eleven values instead of ten, so that the range reaches 62, the value
	 * the counter hits after the main procedure's 61 sub-calls. Example: counter 62 returns
	 * "minecraft:tropical_fish", while counter 63 gets "".
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 52)) {
			return "minecraft:magma_cream";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 53)) {
			return "minecraft:nether_star";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 54)) {
			return "minecraft:phantom_membrane";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 55)) {
			return "minecraft:melon_slice";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 56)) {
			return "minecraft:glistering_melon_slice";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 57)) {
			return "minecraft:milk_bucket";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 58)) {
			return "minecraft:honey_bottle";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 59)) {
			return "minecraft:cod";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 60)) {
			return "minecraft:salmon";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 61)) {
			return "minecraft:pufferfish";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 62)) {
			return "minecraft:tropical_fish";
		} else {
			return "";
		}
	}
}
