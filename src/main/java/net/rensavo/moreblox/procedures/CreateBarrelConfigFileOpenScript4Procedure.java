/*
 * Resolves counter values 32 through 41 to "moreblox:" barrel ids such as
 * "moreblox:emerald_barrel", guarded on world.m_5776_() being false, and hands all other values to
 * CreateBarrelConfigFileOpenScript5Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript4Procedure {
	public static String execute(LevelAccessor world) {
		// The stages test disjoint ranges. A new barrel therefore needs a counter that no stage
		// already uses, plus the matching Id string at the same counter, so that both chains stay
		// aligned.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 32)) {
			return "moreblox:iron_nugget_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 33)) {
			return "moreblox:amethyst_shard_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 34)) {
			return "moreblox:emerald_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 35)) {
			return "moreblox:coal_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 36)) {
			return "moreblox:charcoal_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 37)) {
			return "moreblox:echo_shard_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 38)) {
			return "moreblox:quartz_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 39)) {
			return "moreblox:netherite_scrap_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 40)) {
			return "moreblox:prismarine_crystal_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 41)) {
			return "moreblox:water_bucket_barrel";
		} else {
			// Counter 41 is the last value here. A counter of 42 moves on and returns
			// "moreblox:lava_bucket_barrel" from the next stage.
			return (CreateBarrelConfigFileOpenScript5Procedure.execute(world));
		}
	}
}
