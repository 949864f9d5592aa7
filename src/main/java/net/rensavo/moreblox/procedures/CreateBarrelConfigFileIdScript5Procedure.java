/*
 * Resolves counter values 42 through 51 of the shared barrelConfigCounter to item id strings such
 * as "minecraft_lava_bucket", guarded by world.m_5776_() being false. Everything else is handed to
 * CreateBarrelConfigFileIdScript6Procedure, the stage that finishes the chain.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript5Procedure {
	public static String execute(LevelAccessor world) {
		// Every condition repeats the m_5776_ check, so when it returns true all ten tests fail
		// and control always reaches the else branch.
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 42)) {
			return "minecraft_lava_bucket";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 43)) {
			return "minecraft_prismarine_shard";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 44)) {
			return "minecraft_snowball";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 45)) {
			return "minecraft_rotten_flesh";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 46)) {
			return "minecraft_blaze_powder";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 47)) {
			return "minecraft_clay_ball";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 48)) {
			return "minecraft_rabbit_foot";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 49)) {
			return "minecraft_scute";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 50)) {
			return "minecraft_ghast_tear";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 51)) {
			return "minecraft_chorus_fruit";
		} else {
			// A counter of 55, for instance, misses here and is matched by the next stage as
			// "minecraft_melon_slice".
			return (CreateBarrelConfigFileIdScript6Procedure.execute(world));
		}
	}
}
