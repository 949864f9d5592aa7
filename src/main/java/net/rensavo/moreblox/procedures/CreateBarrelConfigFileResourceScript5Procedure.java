/*
 * Continues the resource lookup for barrelConfigCounter values 42 to 51, and passes anything else
 * on to CreateBarrelConfigFileResourceScript6Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript5Procedure {
	/**
	 * The checks run in order and the first match wins. Example: counter 49 returns
	 * "minecraft:scute", while counter 55 is not matched here and resolves to
	 * "minecraft:melon_slice" in the sixth procedure.
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 42)) {
			return "minecraft:lava_bucket";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 43)) {
			return "minecraft:prismarine_shard";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 44)) {
			return "minecraft:snowball";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 45)) {
			return "minecraft:rotten_flesh";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 46)) {
			return "minecraft:blaze_powder";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 47)) {
			return "minecraft:clay_ball";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 48)) {
			return "minecraft:rabbit_foot";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 49)) {
			return "minecraft:scute";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 50)) {
			return "minecraft:ghast_tear";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 51)) {
			return "minecraft:chorus_fruit";
		} else {
			return CreateBarrelConfigFileResourceScript6Procedure.execute(world);
		}
	}
}
