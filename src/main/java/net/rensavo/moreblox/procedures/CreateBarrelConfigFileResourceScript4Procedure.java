/*
 * Continues the resource lookup for barrelConfigCounter values 32 to 41, and passes anything else
 * on to CreateBarrelConfigFileResourceScript5Procedure.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileResourceScript4Procedure {
	/**
	 * The checks run in order and the first match wins. Example: counter 41 returns
	 * "minecraft:water_bucket", while counter 42 is not matched here and resolves to
	 * "minecraft:lava_bucket" in the fifth procedure.
	 */
	public static String execute(LevelAccessor world) {
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 32)) {
			return "minecraft:iron_nugget";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 33)) {
			return "minecraft:amethyst_shard";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 34)) {
			return "minecraft:emerald";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 35)) {
			return "minecraft:coal";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 36)) {
			return "minecraft:charcoal";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 37)) {
			return "minecraft:echo_shard";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 38)) {
			return "minecraft:quartz";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 39)) {
			return "minecraft:netherite_scrap";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 40)) {
			return "minecraft:prismarine_crystals";
		}
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 41)) {
			return "minecraft:water_bucket";
		} else {
			return CreateBarrelConfigFileResourceScript5Procedure.execute(world);
		}
	}
}
