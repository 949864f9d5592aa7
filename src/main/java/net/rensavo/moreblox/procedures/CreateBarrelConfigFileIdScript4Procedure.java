/*
 * Continues the item id lookup for counter values 32 through 41, each returning a "minecraft_"
 * prefixed name, but only while world.m_5776_() is false. Unmatched values pass to
 * CreateBarrelConfigFileIdScript5Procedure, and so does every value when m_5776_ is true.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileIdScript4Procedure {
	public static String execute(LevelAccessor world) {
		// The ranges tested by the stages do not overlap, so branch order only decides how many
		// tests run, not which string wins. A counter of 36 returns "minecraft_charcoal".
		if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 32)) {
			return "minecraft_iron_nugget";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 33)) {
			return "minecraft_amethyst_shard";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 34)) {
			return "minecraft_emerald";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 35)) {
			return "minecraft_coal";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 36)) {
			return "minecraft_charcoal";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 37)) {
			return "minecraft_echo_shard";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 38)) {
			return "minecraft_quartz";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 39)) {
			return "minecraft_netherite_scrap";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 40)) {
			return "minecraft_prismarine_crystals";
		} else if (!world.m_5776_() && (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 41)) {
			return "minecraft_water_bucket";
		} else {
			// Counters below 32 or above 41 continue down the chain, where only 42 through 62 can
			// still match.
			return (CreateBarrelConfigFileIdScript5Procedure.execute(world));
		}
	}
}
