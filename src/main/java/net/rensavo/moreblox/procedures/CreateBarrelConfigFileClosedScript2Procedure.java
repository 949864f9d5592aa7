/*
 * Second link of the closed-barrel chain, covering counters 12 through 21, each mapped to a closed
 * barrel block id. Any other value is forwarded to CreateBarrelConfigFileClosedScript3Procedure.
 * The counter is read fresh from MorebloxModVariables.MapVariables.get(world) in every condition
 * instead of being passed down from Script1.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript2Procedure {
	public static String execute(LevelAccessor world) {
		// m_5776_() is checked again in each condition. When it is true, every test here fails and
		// control continues down the chain.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 12) {
			return "moreblox:closed_sugar_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13) {
			return "moreblox:closed_sweet_berry_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14) {
			return "moreblox:closed_glow_berry_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 15) {
			return "moreblox:closed_honeycomb_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 16) {
			return "moreblox:closed_slimeball_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 17) {
			return "moreblox:closed_bone_meal_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 18) {
			return "moreblox:closed_ink_sac_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 19) {
			return "moreblox:closed_cocoa_beans_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 20) {
			return "moreblox:closed_feather_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 21) {
			return "moreblox:closed_flint_barrel";
		} else {
			// Values outside 12 to 21 continue here. For example, 30 reaches Script3, which
			// returns the lapis lazuli barrel.
			return CreateBarrelConfigFileClosedScript3Procedure.execute(world);
		}
	}
}
