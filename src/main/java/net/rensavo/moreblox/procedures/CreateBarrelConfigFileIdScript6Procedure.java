/*
 * Final stage of the item id lookup: it maps counter values 52 through 62 to "minecraft_" names
 * and returns an empty string for anything else. That empty string is the result the whole chain
 * gives for an unmatched counter or a true world.m_5776_().
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript6Procedure {
	public static String execute(LevelAccessor world) {
		// This stage holds eleven values, one more than the earlier stages, so 62 is the highest
		// counter the chain recognizes.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 52)) {
			return "minecraft_magma_cream";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 53)) {
			return "minecraft_nether_star";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 54)) {
			return "minecraft_phantom_membrane";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 55)) {
			return "minecraft_melon_slice";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 56)) {
			return "minecraft_glistering_melon_slice";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 57)) {
			return "minecraft_milk_bucket";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 58)) {
			return "minecraft_honey_bottle";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 59)) {
			return "minecraft_raw_cod";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 60)) {
			return "minecraft_raw_salmon";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 61)) {
			return "minecraft_pufferfish";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 62)) {
			return "minecraft_tropical_fish";
		} else {
			// Callers receive "" rather than null here, for example for a counter of 63 or 0. An
			// empty result is the only sign that no value matched.
			return "";
		}
	}
}
