/*
 * Maps the world's shared barrelConfigCounter to a namespaced "moreblox:" barrel id, covering
 * counter values 2 through 11 while world.m_5776_() is false. Other values fall through
 * CreateBarrelConfigFileOpenScript2Procedure and the later Open stages, which together reach 62
 * and end in an empty string.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript1Procedure {
	public static String execute(LevelAccessor world) {
		// Counters 0 and 1 match no stage in the chain, so they end as "". A counter of 7 returns
		// "moreblox:carrot_barrel" on the sixth test.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 2)) {
			return "moreblox:golden_apple_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 3)) {
			return "moreblox:enchanted_golden_apple_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 4)) {
			return "moreblox:potato_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 5)) {
			return "moreblox:baked_potato_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 6)) {
			return "moreblox:poisonous_potato_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7)) {
			return "moreblox:carrot_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 8)) {
			return "moreblox:golden_carrot_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 9)) {
			return "moreblox:beetroot_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 10)) {
			return "moreblox:wheat_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 11)) {
			return "moreblox:kelp_barrel";
		} else {
			// Reached for any counter outside 2..11, and whenever m_5776_ is true, because every
			// condition repeats that check.
			return (CreateBarrelConfigFileOpenScript2Procedure.execute(world));
		}
	}
}
