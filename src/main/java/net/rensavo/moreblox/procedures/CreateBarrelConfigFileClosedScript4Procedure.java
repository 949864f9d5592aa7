/*
 * Fourth link of the closed-barrel chain, covering counters 32 through 41, each mapped to a closed
 * barrel block id. Other values go to CreateBarrelConfigFileClosedScript5Procedure. As in each
 * link, every condition reads the counter from MapVariables.get(world) and also requires
 * world.m_5776_() to be false.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript4Procedure {
	public static String execute(LevelAccessor world) {
		// A counter of 32 matches the first test; 41 matches the last and gives the water bucket
		// barrel, ending the range this link owns.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 32) {
			return "moreblox:closed_iron_nugget_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 33) {
			return "moreblox:closed_amethyst_shard_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 34) {
			return "moreblox:closed_emerald_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 35) {
			return "moreblox:closed_coal_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 36) {
			return "moreblox:closed_charcoal_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 37) {
			return "moreblox:closed_echo_shard_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 38) {
			return "moreblox:closed_quartz_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 39) {
			return "moreblox:closed_netherite_scrap_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 40) {
			return "moreblox:closed_prismarine_crystal_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 41) {
			return "moreblox:closed_water_bucket_barrel";
		} else {
			// Counters above 41 continue here. For example, 42 reaches Script5 and returns the
			// lava bucket barrel, while 62 goes on to Script6 for the tropical fish barrel.
			return CreateBarrelConfigFileClosedScript5Procedure.execute(world);
		}
	}
}
