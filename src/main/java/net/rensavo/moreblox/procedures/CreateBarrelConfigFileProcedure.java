/*
 * Rebuilds the barrels.json config in the game's config/moreblox folder when a level loads. When
 * world.m_5776_() is false, it creates the file if it is missing. Then, only if
 * ReturnForceUpdateSettingsValueProcedure returns true, it resets the shared barrelConfigCounter
 * to 1, overwrites the file with one apple entry keyed "1", and calls
 * CreateBarrelConfigFileSubScriptProcedure 61 times to append entries "2" through "62".
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.rensavo.moreblox.network.MorebloxModVariables;

@Mod.EventBusSubscriber
public class CreateBarrelConfigFileProcedure {
	/**
	 * Runs for every LevelEvent.Load posted on the Forge bus, so the rebuild can repeat once per
	 * loaded level.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		File myPath = new File("");
		boolean isBlockIdPresent = false;
		double fileBarrelID = 0;
		String fileBarrelOpen = "";
		String fileBarrelResource = "";
		String fileBarrelClosed = "";
		JsonObject barrelJsonId = new JsonObject();
		JsonObject BarrelsJsonConfig = new JsonObject();
		if (!world.m_5776_()) {
			myPath = new File(FMLPaths.GAMEDIR.get().toString() + "/config/moreblox", File.separator + "barrels.json");
			// A failed create is only printed. An existing file is kept as it is unless the forced
			// branch below overwrites it.
			if (!myPath.exists()) {
				try {
					// Create directories if they don't exist
					myPath.getParentFile().mkdirs();
					// Create the file
					myPath.createNewFile();
				} catch (IOException exception){
					exception.printStackTrace();
				}
			}
			if (ReturnForceUpdateSettingsValueProcedure.execute(world) == true) {
				// The counter is reset and synced before anything is written, because the
				// sub-procedure and the resource lookups read it to choose the key and the item.
				MorebloxModVariables.MapVariables.get(world).barrelConfigCounter = 1;
				MorebloxModVariables.MapVariables.get(world).syncData(world);
				barrelJsonId.addProperty("id", "minecraft_apple");
				barrelJsonId.addProperty("open", "moreblox:apple_barrel");
				barrelJsonId.addProperty("closed", "moreblox:closed_apple_barrel");
				barrelJsonId.addProperty("resource", "minecraft:apple");
				barrelJsonId.addProperty("attract_mob_tag", "moreblox:empty");
				barrelJsonId.addProperty("breed_mob_tag", "moreblox:empty");
				BarrelsJsonConfig.add(new DecimalFormat("##").format(MorebloxModVariables.MapVariables.get(world).barrelConfigCounter), barrelJsonId);
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				try {
					// Write the JSON object to a file
					FileWriter fileWriter = new FileWriter(myPath);
					fileWriter.write(gson.toJson(BarrelsJsonConfig));
					fileWriter.close();
				} catch (IOException exception){
					exception.printStackTrace();
				}
				// Each call adds one to the counter, so it moves from 1 to 62, the last value the
				// resource chain maps.
				for (int index0 = 0; index0 < 61; index0++) {
					CreateBarrelConfigFileSubScriptProcedure.execute(world);
				}
			}
		}
	}
}
