/*
 * Gives the fixed build string "2.0.0" when called on the server side and an empty string on the
 * client side.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.JsonObject;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;

public class ReturnLatestBuildProcedure {
	public static String execute(LevelAccessor world) {
		
		//make variables for script
		File file = new File("");
		JsonObject mainObject = new JsonObject();
		boolean myValue = false;
		
		if (!world.m_5776_()) {
			return "2.0.0";
		}
		
		return "";
	}
}
