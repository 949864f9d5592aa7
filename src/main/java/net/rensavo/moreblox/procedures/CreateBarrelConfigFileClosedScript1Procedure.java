/*
 * Turns barrelConfigCounter into a closed barrel block id for counters 2 through 11 and passes
 * every other value to CreateBarrelConfigFileClosedScript2Procedure. That call starts a chain
 * running through Script6. Every condition repeats the world.m_5776_() test, so when it is true no
 * branch matches and the call walks the whole chain to Script6's "".
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript1Procedure {
	public static String execute(LevelAccessor world) {
		// Values are tested once each, in ascending order. For example, a counter of 4 fails the
		// tests for 2 and 3 and returns the potato barrel.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 2) {
			return "moreblox:closed_golden_apple_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 3) {
			return "moreblox:closed_enchanted_golden_apple_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 4) {
			return "moreblox:closed_potato_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 5) {
			return "moreblox:closed_baked_potato_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 6) {
			return "moreblox:closed_poisonous_potato_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7) {
			return "moreblox:closed_carrot_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 8) {
			return "moreblox:closed_golden_carrot_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 9) {
			return "moreblox:closed_beetroot_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 10) {
			return "moreblox:closed_wheat_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 11) {
			return "moreblox:closed_kelp_barrel";
		} else {
			// Receives 0, 1, negatives and anything above 11. For example, 45 passes through
			// Script2, Script3 and Script4 before Script5 returns the rotten flesh barrel.
			return CreateBarrelConfigFileClosedScript2Procedure.execute(world);
		}
	}
}
