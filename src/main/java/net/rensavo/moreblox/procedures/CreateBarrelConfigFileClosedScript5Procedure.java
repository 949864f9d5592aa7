/*
 * Fifth link of the closed-barrel chain, covering counters 42 through 51, each mapped to a closed
 * barrel block id. Other values go to CreateBarrelConfigFileClosedScript6Procedure, the last link.
 * Counter 45 here yields the rotten flesh barrel, and the breeding lookup maps the same counter to
 * its rotten flesh tag.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileClosedScript5Procedure {
	public static String execute(LevelAccessor world) {
		// Each condition again combines the m_5776_() check with one counter value, so the lookup
		// depends on both the world and the stored counter.
		if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 42) {
			return "moreblox:closed_lava_bucket_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 43) {
			return "moreblox:closed_prismarine_shard_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 44) {
			return "moreblox:closed_snowball_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 45) {
			return "moreblox:closed_rotten_flesh_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 46) {
			return "moreblox:closed_blaze_powder_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 47) {
			return "moreblox:closed_clay_ball_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 48) {
			return "moreblox:closed_rabbit_foot_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 49) {
			return "moreblox:closed_scute_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 50) {
			return "moreblox:closed_ghast_tear_barrel";
		} else if (!world.m_5776_() && MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 51) {
			return "moreblox:closed_chorus_fruit_barrel";
		} else {
			// Counters above 51 continue here. For example, 53 reaches Script6 and returns the
			// nether star barrel.
			return CreateBarrelConfigFileClosedScript6Procedure.execute(world);
		}
	}
}
