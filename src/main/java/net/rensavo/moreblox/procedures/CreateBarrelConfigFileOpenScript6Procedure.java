/*
 * Last stage of the Open lookup: it maps counter values 52 through 62 to "moreblox:" barrel ids
 * and otherwise returns an empty string. That empty string is therefore the chain's result for
 * counters below 2, counters above 62, or any call while world.m_5776_() is true.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript6Procedure {
	public static String execute(LevelAccessor world) {
		// This stage tests eleven values against ten in the earlier stages, which makes 62 the
		// highest counter with a barrel id.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 52)) {
			return "moreblox:magma_cream_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 53)) {
			return "moreblox:nether_star_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 54)) {
			return "moreblox:phantom_membrane_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 55)) {
			return "moreblox:melon_slice_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 56)) {
			return "moreblox:glistering_melon_slice_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 57)) {
			return "moreblox:milk_bucket_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 58)) {
			return "moreblox:honey_bottle_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 59)) {
			return "moreblox:raw_cod_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 60)) {
			return "moreblox:raw_salmon_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 61)) {
			return "moreblox:pufferfish_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 62)) {
			return "moreblox:tropical_fish_barrel";
		} else {
			// The empty string, not null, is the only fallback; a counter of 63, for example, ends
			// here.
			return "";
		}
	}
}
