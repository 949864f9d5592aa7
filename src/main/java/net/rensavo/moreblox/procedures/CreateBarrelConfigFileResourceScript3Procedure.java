/*
 * Continues the resource lookup for barrelConfigCounter values 22 to 31, and passes anything else
 * on to CreateBarrelConfigFileResourceScript4Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript3Procedure {
	/**
	 * The checks run in order and the first match wins. Example: counter 29 returns
	 * "minecraft:diamond", while counter 35 is not matched here and later resolves to
	 * "minecraft:coal" in the fourth procedure.
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 22)) {
			return "minecraft:gunpowder";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 23)) {
			return "minecraft:glowstone_dust";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 24)) {
			return "minecraft:glow_ink_sac";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 25)) {
			return "minecraft:redstone";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 26)) {
			return "minecraft:raw_iron";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 27)) {
			return "minecraft:raw_gold";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 28)) {
			return "minecraft:raw_copper";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 29)) {
			return "minecraft:diamond";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 30)) {
			return "minecraft:lapis_lazuli";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 31)) {
			return "minecraft:gold_nugget";
		} else {
			return CreateBarrelConfigFileResourceScript4Procedure.execute(world);
		}
	}
}
