/*
 * Second link of the id lookup, covering counters 12 through 21, each returning a fixed
 * "minecraft_"-prefixed name. Other values go to CreateBarrelConfigFileIdScript3Procedure. Its
 * ranges line up with CreateBarrelConfigFileClosedScript2Procedure, so counter 15 gives
 * "minecraft_honeycomb" here and the closed honeycomb barrel there.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript2Procedure {
	public static String execute(LevelAccessor world) {
		// The counter is reread from MapVariables.get(world) in each condition, and m_5776_() must
		// be false for any branch to match.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 12) {
			return "minecraft_sugar";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13) {
			return "minecraft_sweet_berries";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14) {
			return "minecraft_glow_berries";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 15) {
			return "minecraft_honeycomb";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 16) {
			return "minecraft_slimeball";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 17) {
			return "minecraft_bone_meal";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 18) {
			return "minecraft_ink_sac";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 19) {
			return "minecraft_cocoa_beans";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 20) {
			return "minecraft_feather";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 21) {
			return "minecraft_flint";
		} else {
			// Values outside 12 to 21, and every value when m_5776_() is true, are passed to
			// CreateBarrelConfigFileIdScript3Procedure, whose result is returned unchanged.
			return CreateBarrelConfigFileIdScript3Procedure.execute(world);
		}
	}
}
