/*
 * Maps barrelConfigCounter values 2 to 11 to vanilla item ids for the "resource" field of a barrel
 * entry, and passes any other value to CreateBarrelConfigFileResourceScript2Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript1Procedure {
	/**
	 * Each test reads the counter again from MapVariables and also requires world.m_5776_() to be
	 * false. If it is true, nothing here matches and the call falls through the whole chain, which
	 * ends by returning an empty string. Example: counter 4 returns "minecraft:potato", while
	 * counter 12 goes on to the next procedure and returns "minecraft:sugar".
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 2)) {
			return "minecraft:golden_apple";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 3)) {
			return "minecraft:enchanted_golden_apple";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 4)) {
			return "minecraft:potato";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 5)) {
			return "minecraft:baked_potato";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 6)) {
			return "minecraft:poisonous_potato";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7)) {
			return "minecraft:carrot";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 8)) {
			return "minecraft:golden_carrot";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 9)) {
			return "minecraft:beetroot";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 10)) {
			return "minecraft:wheat";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 11)) {
			return "minecraft:kelp";
		} else {
			return CreateBarrelConfigFileResourceScript2Procedure.execute(world);
		}
	}
}
