/*
 * Maps barrelConfigCounter to a breeding tag id, behind the same two gates as the attraction
 * lookup: world.m_5776_() must be false and barrels.json must exist. Only eleven counter values
 * have a tag. Counters 7, 13 and 14 match the attraction lookup's carrot and berry cases, and 59
 * and 60 match the raw cod and raw salmon closed barrels.
 */
package net.rensavo.moreblox.procedures;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileBreedMobTagScriptProcedure {
	public static String execute(LevelAccessor world) {
		File barrelConfigFile = new File("");
		if (!world.m_5776_()) {
			// The parent string uses forward slashes and the child starts with File.separator;
			// File joins the two into config/moreblox/barrels.json under the game directory.
			barrelConfigFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			if (barrelConfigFile.exists()) {
				// Each branch calls MapVariables.get(world) again rather than caching the counter;
				// the values tested are distinct, so branch order does not change the result.
				if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 4) {
					return "moreblox:barrels/breeding/potato";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7) {
					return "moreblox:barrels/breeding/carrot";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 8) {
					return "moreblox:barrels/breeding/golden_carrot";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 9) {
					return "moreblox:barrels/breeding/beetroot";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 10) {
					return "moreblox:barrels/breeding/wheat";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13) {
					return "moreblox:barrels/breeding/sweet_berry";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14) {
					return "moreblox:barrels/breeding/glow_berry";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 16) {
					return "moreblox:barrels/breeding/slime";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 45) {
					return "moreblox:barrels/breeding/rotten_flesh";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 59) {
					return "moreblox:barrels/breeding/raw_cod";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 60) {
					return "moreblox:barrels/breeding/raw_salmon";
				} else {
					return "moreblox:empty";
				}
			}
		}
		// Reached when m_5776_() is true or the config file is absent, which sets this case apart
		// from the "moreblox:empty" result.
		return "";
	}
}
