/*
 * Gives an id-style name for counters 2 through 11, written with an underscore where a namespace
 * colon would go, and passes other values to CreateBarrelConfigFileIdScript2Procedure. It follows
 * the same counter numbering as the closed-barrel chain: counter 7 gives "minecraft_carrot" here
 * and the closed carrot barrel there. Unlike the closed-barrel entry, nothing shown here checks
 * that barrels.json exists.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript1Procedure {
	public static String execute(LevelAccessor world) {
		// Counter 2 yields "minecraft_golden_apple"; the "minecraft_" prefix is part of the
		// returned text, not built at runtime.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 2) {
			return "minecraft_golden_apple";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 3) {
			return "minecraft_enchanted_golden_apple";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 4) {
			return "minecraft_potato";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 5) {
			return "minecraft_baked_potato";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 6) {
			return "minecraft_poisonous_potato";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7) {
			return "minecraft_carrot";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 8) {
			return "minecraft_golden_carrot";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 9) {
			return "minecraft_beetroot";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 10) {
			return "minecraft_wheat";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 11) {
			return "minecraft_kelp";
		} else {
			// Counters below 2, above 11, or any counter when m_5776_() is true are handed on
			// rather than given a default here.
			return CreateBarrelConfigFileIdScript2Procedure.execute(world);
		}
	}
}
