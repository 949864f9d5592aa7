package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.Locale;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Reads config/moreblox/barrels.json and returns the first entry (keys "1", "2" … as the config
 * procedures write them) whose field equals the given id, compared lowercased. Returns null when
 * the file is missing or unreadable or no entry matches.
 */
public class ReturnBarrelConfigEntryProcedure {
	public static JsonObject execute(String field, String id) {
		File file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/moreblox"), File.separator + "barrels.json");
		JsonObject mainObject = new JsonObject();
		double objectCounter = 0;
		if (!file.exists() || id == null)
			return null;
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			mainObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// An empty file reads as null.
			if (mainObject == null)
				return null;
			objectCounter = 1;
			for (int index0 = 0; index0 < mainObject.size(); index0++) {
				JsonElement subElement = mainObject.get(new DecimalFormat("##").format(objectCounter));
				if (subElement != null && subElement.isJsonObject()) {
					JsonObject subObject = subElement.getAsJsonObject();
					if (subObject.has(field) && subObject.get(field).getAsString().toLowerCase(Locale.ENGLISH).equals(id.toLowerCase(Locale.ENGLISH)))
						return subObject;
				}
				objectCounter += 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
