/*
 * Third link of the closed-barrel chain, covering counters 22 through 31, each mapped to a closed
 * barrel block id. Other values go to CreateBarrelConfigFileClosedScript4Procedure. Like the other
 * links, it rereads the counter from MapVariables.get(world) in each condition and needs m_5776_()
 * to be false to match anything.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript3Procedure {
	public static String execute(LevelAccessor world) {
		// Counter 22 is the lowest value this link handles; anything smaller reaching it matches
		// nothing here or further down the chain.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 22) {
			return "moreblox:closed_gunpowder_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 23) {
			return "moreblox:closed_glowstone_dust_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 24) {
			return "moreblox:closed_glow_ink_sac_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 25) {
			return "moreblox:closed_redstone_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 26) {
			return "moreblox:closed_raw_iron_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 27) {
			return "moreblox:closed_raw_gold_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 28) {
			return "moreblox:closed_raw_copper_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 29) {
			return "moreblox:closed_diamond_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 30) {
			return "moreblox:closed_lapis_lazuli_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 31) {
			return "moreblox:closed_gold_nugget_barrel";
		} else {
			// Counters above 31 continue here. For example, 38 reaches Script4 and returns the
			// quartz barrel; 55 passes through Script4 and Script5 before Script6 returns the
			// melon slice barrel.
			return CreateBarrelConfigFileClosedScript4Procedure.execute(world);
		}
	}
}
