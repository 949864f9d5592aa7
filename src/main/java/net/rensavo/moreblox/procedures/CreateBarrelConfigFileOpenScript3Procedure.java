/*
 * Handles counter values 22 through 31 of the Open lookup, returning "moreblox:" barrel ids, and
 * passes unmatched values to CreateBarrelConfigFileOpenScript4Procedure. Counter positions line up
 * with CreateBarrelConfigFileIdScript3Procedure, so a counter of 22 yields
 * "moreblox:gunpowder_barrel" here and "minecraft_gunpowder" there.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript3Procedure {
	public static String execute(LevelAccessor world) {
		// Tests run only while world.m_5776_() is false. A counter of 29 fails the first seven
		// tests and returns "moreblox:diamond_barrel" on the eighth.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 22)) {
			return "moreblox:gunpowder_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 23)) {
			return "moreblox:glowstone_dust_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 24)) {
			return "moreblox:glow_ink_sac_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 25)) {
			return "moreblox:redstone_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 26)) {
			return "moreblox:raw_iron_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 27)) {
			return "moreblox:raw_gold_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 28)) {
			return "moreblox:raw_copper_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 29)) {
			return "moreblox:diamond_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 30)) {
			return "moreblox:lapis_lazuli_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 31)) {
			return "moreblox:gold_nugget_barrel";
		} else {
			// Outside 22..31 the call continues down the chain, which can still match 32 through
			// 62.
			return (CreateBarrelConfigFileOpenScript4Procedure.execute(world));
		}
	}
}
