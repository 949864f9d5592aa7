/*
 * Last link of the closed-barrel chain, covering counters 52 through 62, eleven values in place of
 * the ten used by the earlier links. Any value not matched here returns "". Counters 59 and 60
 * give the raw cod and raw salmon barrels, the same values the breeding lookup maps to its raw cod
 * and raw salmon tags.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript6Procedure {
	public static String execute(LevelAccessor world) {
		// As elsewhere in the chain, a true m_5776_() makes every test here fail, so execution
		// reaches the final else.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 52) {
			return "moreblox:closed_magma_cream_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 53) {
			return "moreblox:closed_nether_star_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 54) {
			return "moreblox:closed_phantom_membrane_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 55) {
			return "moreblox:closed_melon_slice_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 56) {
			return "moreblox:closed_glistering_melon_slice_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 57) {
			return "moreblox:closed_milk_bucket_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 58) {
			return "moreblox:closed_honey_bottle_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 59) {
			return "moreblox:closed_raw_cod_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 60) {
			return "moreblox:closed_raw_salmon_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 61) {
			return "moreblox:closed_pufferfish_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 62) {
			return "moreblox:closed_tropical_fish_barrel";
		} else {
			// "" ends the chain for counters outside 2 to 62, and for every counter when m_5776_()
			// is true, so callers get no closed barrel id in those cases.
			return "";
		}
	}
}
