/*
 * Entry to the closed-barrel lookup: when world.m_5776_() is false and
 * config/moreblox/barrels.json exists under the game directory, it returns the result of the
 * Script1 chain, otherwise "".
 */
package net.rensavo.moreblox.procedures;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;

public class CreateBarrelConfigFileClosedScriptProcedure {
	public static String execute(LevelAccessor world) {
		File barrelConfigFile = new File("");
		if (!world.m_5776_()) {
			barrelConfigFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			if (barrelConfigFile.exists()) {
				return CreateBarrelConfigFileClosedScript1Procedure.execute(world);
			}
		}
		return "";
	}
}
