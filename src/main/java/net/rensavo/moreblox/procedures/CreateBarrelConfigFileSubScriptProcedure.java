/*
 * Appends one numbered barrel entry to barrels.json. It reads and parses the file, increments and
 * syncs the shared barrelConfigCounter, fills the entry's six fields from the per-field
 * procedures, stores it under the new counter value, and rewrites the whole file pretty-printed.
 * It does nothing when world.m_5776_() is true or the file is missing, and it relies on the file
 * holding a JSON object, as CreateBarrelConfigFileProcedure writes first.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CreateBarrelConfigFileSubScriptProcedure {
	public static void execute(LevelAccessor world) {
		File barrelConfigFile = new File("");
		boolean isBlockIdPresent = false;
		double fileBarrelID = 0;
		String fileBarrelOpen = "";
		String fileBarrelResource = "";
		String fileBarrelClosed = "";
		JsonObject barrelJsonId = new JsonObject();
		JsonObject BarrelsJsonConfig = new JsonObject();
		if (!world.m_5776_()) {
			barrelConfigFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			if (barrelConfigFile.exists()) {
				try {
					BufferedReader reader = new BufferedReader(new FileReader(barrelConfigFile));
					StringBuilder jsonContent = new StringBuilder();
					String line;
					// Lines are joined with no separator, which is harmless because JSON needs no
					// whitespace between tokens.
					while ((line = reader.readLine()) != null) {
						jsonContent.append(line);
					}
					reader.close();
					BarrelsJsonConfig = new Gson().fromJson(jsonContent.toString(), JsonObject.class);
					// The increment has to come before the field procedures run, because the
					// resource lookup reads the counter. Example: once entry "5" exists, the
					// counter becomes 6 and the resource resolves to "minecraft:poisonous_potato".
					MorebloxModVariables.MapVariables.get(world)
							.barrelConfigCounter = MorebloxModVariables.MapVariables.get(
									world).barrelConfigCounter
									+ 1;
					MorebloxModVariables.MapVariables.get(world).syncData(world);
					barrelJsonId.addProperty("id", CreateBarrelConfigFileIdScriptProcedure.execute(world));
					barrelJsonId.addProperty("open",
							CreateBarrelConfigFileOpenScriptProcedure.execute(world));
					barrelJsonId.addProperty("closed",
							CreateBarrelConfigFileClosedScriptProcedure.execute(world));
					barrelJsonId.addProperty("resource",
							CreateBarrelConfigFileResourceScriptProcedure.execute(world));
					barrelJsonId.addProperty("attract_mob_tag",
							CreateBarrelConfigFileAttractMobTagScriptProcedure.execute(world));
					barrelJsonId.addProperty("breed_mob_tag",
							CreateBarrelConfigFileBreedMobTagScriptProcedure.execute(world));
					// Because entries are keyed by the counter, a key that already exists is
					// replaced by JsonObject.add rather than duplicated.
					BarrelsJsonConfig.add(new DecimalFormat("##").format(MorebloxModVariables.MapVariables
							.get(world).barrelConfigCounter), barrelJsonId);
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					try {
						// Write the JSON object to the file
						FileWriter fileWriter = new FileWriter(barrelConfigFile);
						fileWriter.write(gson.toJson(BarrelsJsonConfig));
						fileWriter.close();
					} catch (IOException exception) {
						exception.printStackTrace();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
