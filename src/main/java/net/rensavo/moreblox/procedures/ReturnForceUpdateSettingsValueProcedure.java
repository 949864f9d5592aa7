/*
 * Decides whether an update must be forced and rewrites config/moreblox/settings.json on every
 * call. A missing file is created and forces the update. An existing file forces it when its
 * force_update is true, its build is missing or its build differs from
 * ReturnLatestBuildProcedure's value. The file is then written pretty-printed with the user's
 * force_update (false if absent) and the latest build.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;

public class ReturnForceUpdateSettingsValueProcedure {
	public static boolean execute(LevelAccessor world) {

		//make variables for script
		File file = new File("");
		JsonObject mainObject = new JsonObject();
		boolean forceUpdate = false;
		boolean userForceUpdate = false;
		String latestBuild = "";

		latestBuild = ReturnLatestBuildProcedure.execute(world);
		file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/moreblox"), File.separator + "settings.json");
		if (!file.exists()) {
			//a new settings file forces the update
			forceUpdate = true;
			try {
				// Parent directories are made first, so createNewFile can succeed in a fresh game
				// directory.
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		} else {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				JsonObject readObject = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// An empty file parses to null; the empty object is kept, so the missing build
				// below forces the update.
				if (readObject != null)
					mainObject = readObject;
			} catch (IOException | JsonParseException exception) {
				exception.printStackTrace();
			}
			//the user's force_update, or a build other than the latest, forces the update
			if (mainObject.has("force_update"))
				userForceUpdate = mainObject.get("force_update").getAsBoolean();
			if (userForceUpdate || !mainObject.has("build") || !(mainObject.get("build").getAsString()).equals(latestBuild))
				forceUpdate = true;
		}
		//record the latest build; force_update stays as the user set it
		mainObject.addProperty("force_update", userForceUpdate);
		mainObject.addProperty("build", latestBuild);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			// The file is written even after a read or parse error, which replaces unparseable
			// content with the two fields.
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gson.toJson(mainObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return forceUpdate;
	}
}
