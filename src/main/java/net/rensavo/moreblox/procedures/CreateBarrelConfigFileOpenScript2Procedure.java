/*
 * Resolves counter values 12 through 21 to "moreblox:" barrel ids. Every other value, and any call
 * where world.m_5776_() is true, is forwarded to CreateBarrelConfigFileOpenScript3Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript2Procedure {
	public static String execute(LevelAccessor world) {
		// Each test re-fetches MapVariables for the world, so the counter read is whatever the map
		// data holds at that moment. A counter of 15 returns "moreblox:honeycomb_barrel".
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 12)) {
			return "moreblox:sugar_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13)) {
			return "moreblox:sweet_berry_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14)) {
			return "moreblox:glow_berry_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 15)) {
			return "moreblox:honeycomb_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 16)) {
			return "moreblox:slimeball_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 17)) {
			return "moreblox:bone_meal_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 18)) {
			return "moreblox:ink_sac_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 19)) {
			return "moreblox:cocoa_beans_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 20)) {
			return "moreblox:feather_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 21)) {
			return "moreblox:flint_barrel";
		} else {
			// Values below 12 also land here, and since the later stages start at 22, they end as
			// "".
			return (CreateBarrelConfigFileOpenScript3Procedure.execute(world));
		}
	}
}
