/*
 * Maps the shared barrelConfigCounter to a mob-attraction tag id. This happens only when
 * world.m_5776_() is false and barrels.json exists in config/moreblox under the game directory.
 * Counter 7 gives the carrots tag, and 13 or 14 give the berries tag. Any other counter gives
 * "moreblox:empty", while a failed gate returns "".
 */
package net.rensavo.moreblox.procedures;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileAttractMobTagScriptProcedure {
	public static String execute(LevelAccessor world) {
		File barrelConfigFile = new File("");
		if (!world.m_5776_()) {
			barrelConfigFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			if (barrelConfigFile.exists()) {
				if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 7) {
					return "moreblox:barrel/attracted/carrots";
				} else if (MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 13 || MorebloxModVariables.MapVariables.get(world).barrelConfigCounter == 14) {
					return "moreblox:barrel/attracted/berries";
				} else {
					return "moreblox:empty";
				}
			}
		}
		return "";
	}
}
