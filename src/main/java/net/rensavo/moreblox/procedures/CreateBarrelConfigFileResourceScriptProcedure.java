/*
 * Gives the "resource" field its value. It returns an empty string unless world.m_5776_() is false
 * and barrels.json exists, and otherwise hands off to the lookup chain that starts at
 * CreateBarrelConfigFileResourceScript1Procedure.
 */
package net.rensavo.moreblox.procedures;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;

public class CreateBarrelConfigFileResourceScriptProcedure {
	public static String execute(LevelAccessor world) {
		File myPath = new File("");
		if (!world.m_5776_()) {
			myPath = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			if (myPath.exists()) {
				return CreateBarrelConfigFileResourceScript1Procedure.execute(world);
			}
		}
		return "";
	}
}
