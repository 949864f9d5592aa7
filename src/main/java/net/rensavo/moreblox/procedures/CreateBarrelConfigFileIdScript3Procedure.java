/*
 * Maps the counter in the world's MapVariables to an underscore-joined item id for counter values
 * 22 through 31, tested only while world.m_5776_() returns false. Any other value drops through to
 * CreateBarrelConfigFileIdScript4Procedure, so this class is one stage of a lookup chain whose
 * last stage returns an empty string.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript3Procedure {
	public static String execute(LevelAccessor world) {
		// Each branch calls MapVariables.get again and re-reads barrelConfigCounter. For example,
		// a counter of 27 fails the first five tests and returns "minecraft_raw_gold".
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 22)) {
			return "minecraft_gunpowder";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 23)) {
			return "minecraft_glowstone_dust";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 24)) {
			return "minecraft_glow_ink_sac";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 25)) {
			return "minecraft_redstone";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 26)) {
			return "minecraft_raw_iron";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 27)) {
			return "minecraft_raw_gold";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 28)) {
			return "minecraft_raw_copper";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 29)) {
			return "minecraft_diamond";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 30)) {
			return "minecraft_lapis_lazuli";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 31)) {
			return "minecraft_gold_nugget";
		} else {
			// Reached when m_5776_ is true or the counter is outside 22..31. A value such as 5
			// also misses every later stage and ends as "".
			return (CreateBarrelConfigFileIdScript4Procedure.execute(world));
		}
	}
}
