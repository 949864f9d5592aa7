/*
 * Continues the resource lookup for barrelConfigCounter values 12 to 21, and passes anything else
 * on to CreateBarrelConfigFileResourceScript3Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript2Procedure {
	/**
	 * The checks run in order and the first match wins. Example: counter 15 returns
	 * "minecraft:honeycomb", while counter 25 is not matched here and later resolves to
	 * "minecraft:redstone" in the third procedure.
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 12)) {
			return "minecraft:sugar";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13)) {
			return "minecraft:sweet_berries";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14)) {
			return "minecraft:glow_berries";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 15)) {
			return "minecraft:honeycomb";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 16)) {
			return "minecraft:slime_ball";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 17)) {
			return "minecraft:bone_meal";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 18)) {
			return "minecraft:ink_sac";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 19)) {
			return "minecraft:cocoa_beans";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 20)) {
			return "minecraft:feather";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 21)) {
			return "minecraft:flint";
		} else {
			return CreateBarrelConfigFileResourceScript3Procedure.execute(world);
		}
	}
}
