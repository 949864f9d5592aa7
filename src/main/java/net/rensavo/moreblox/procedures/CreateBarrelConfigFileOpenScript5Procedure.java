/*
 * Continues the Open lookup for counter values 42 through 51, returning "moreblox:" barrel ids
 * while world.m_5776_() is false. It delegates the rest to
 * CreateBarrelConfigFileOpenScript6Procedure, the stage that ends the chain.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileOpenScript5Procedure {
	public static String execute(LevelAccessor world) {
		// Because && short-circuits, a true m_5776_ skips the MapVariables lookup in every test
		// and goes straight to the else branch.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 42)) {
			return "moreblox:lava_bucket_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 43)) {
			return "moreblox:prismarine_shard_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 44)) {
			return "moreblox:snowball_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 45)) {
			return "moreblox:rotten_flesh_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 46)) {
			return "moreblox:blaze_powder_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 47)) {
			return "moreblox:clay_ball_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 48)) {
			return "moreblox:rabbit_foot_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 49)) {
			return "moreblox:scute_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 50)) {
			return "moreblox:ghast_tear_barrel";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 51)) {
			return "moreblox:chorus_fruit_barrel";
		} else {
			// A counter of 49 returns "moreblox:scute_barrel" above; 52 and higher are matched
			// only in the next stage.
			return (CreateBarrelConfigFileOpenScript6Procedure.execute(world));
		}
	}
}
