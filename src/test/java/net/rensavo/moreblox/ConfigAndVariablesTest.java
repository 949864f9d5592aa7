/*
 * These tests check the mod's config files under `config/moreblox`: what the first level load
 * writes to `barrels.json` and `settings.json`, and when later loads rewrite an edited
 * `barrels.json`. They check that every barrel entry names registered blocks, an allowed item and
 * non-empty entity tags. They also check that player and map variables reach the client and
 * survive respawn, save and reload, that the mod's tags match their JSON files, and that every
 * translation key the code uses resolves. `start` only starts the host and resolves the two config
 * paths; each test that needs a load calls `loadLevel` itself. The helpers parse JSON files,
 * collect the entity types in a tag from the registry, and read the ids a tag file lists from the
 * classpath.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.network.MorebloxModVariables;
import net.rensavo.moreblox.network.MorebloxModVariables.MapVariables;
import net.rensavo.moreblox.network.MorebloxModVariables.PlayerVariables;
import net.rensavo.moreblox.procedures.ReturnLatestBuildProcedure;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfigAndVariablesTest {
	/**
	 * This one-entry file stands for a user's edit; the regenerated file always has 62 entries, so
	 * the entry count tells the two apart.
	 */
	private static final String EDITED = "{\"1\": {\"id\": \"edited\"}}";
	@TempDir
	Path dir;
	private StandInHost host;
	private Path barrels;
	private Path settings;

	@BeforeEach
	void start() {
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
		barrels = dir.resolve("config/moreblox/barrels.json");
		settings = dir.resolve("config/moreblox/settings.json");
	}

	@Test
	void firstLevelLoadWritesBarrelsJsonAndRecordsTheBuild() throws IOException {
		// The counter is set to 5 and synced first, so the final value of 62 on both sides shows
		// the load itself stepped it.
		MapVariables.get(host.getLevel()).barrelConfigCounter = 5;
		MapVariables.get(host.getLevel()).syncData(host.getLevel());
		// The config is removed so the next load takes the first-load path.
		deleteConfig();
		host.loadLevel();
		JsonObject json = read(barrels);
		List<String> keys = new ArrayList<>(json.keySet());
		assertEquals(62, keys.size());
		for (int i = 1; i <= 62; i++)
			assertEquals(String.valueOf(i), keys.get(i - 1));
		assertEntry(json, "1", "minecraft_apple", "moreblox:apple_barrel", "moreblox:closed_apple_barrel", "minecraft:apple", "moreblox:empty", "moreblox:empty");
		assertEntry(json, "7", "minecraft_carrot", "moreblox:carrot_barrel", "moreblox:closed_carrot_barrel", "minecraft:carrot", "moreblox:barrel/attracted/carrots",
				"moreblox:barrels/breeding/carrot");
		assertEquals("minecraft:tropical_fish", json.getAsJsonObject("62").get("resource").getAsString());
		JsonObject set = read(settings);
		// The build recorded in `settings.json` must be the one the procedure reports, which is
		// "2.0.0".
		assertEquals("2.0.0", ReturnLatestBuildProcedure.execute(host.getLevel()));
		assertEquals(ReturnLatestBuildProcedure.execute(host.getLevel()), set.get("build").getAsString());
		assertFalse(set.get("force_update").getAsBoolean());
		// the counter the scripts stepped through reached the client's copy through the sync message
		assertEquals(62, MapVariables.get(host.getLevel()).barrelConfigCounter);
		assertEquals(62, MapVariables.get(host.getClientLevel()).barrelConfigCounter);
	}

	@Test
	void everyBarrelEntryNamesRegisteredBlocksAnAllowedItemAndResolvingTags() throws IOException {
		JsonObject json = read(barrels);
		Set<String> opens = new HashSet<>(), closeds = new HashSet<>(), resources = new HashSet<>();
		for (Map.Entry<String, JsonElement> e : json.entrySet()) {
			JsonObject entry = e.getValue().getAsJsonObject();
			String resource = entry.get("resource").getAsString();
			// The `add` calls return false on a repeat, so no two entries may share an open or a
			// closed block.
			assertTrue(opens.add(block(entry, "open")), e.getKey());
			assertTrue(closeds.add(block(entry, "closed")), e.getKey());
			// Each closed id is the open id with `closed_` inserted after the namespace; for
			// example `moreblox:apple_barrel` becomes `moreblox:closed_apple_barrel`.
			assertEquals(entry.get("open").getAsString().replace("moreblox:", "moreblox:closed_"), entry.get("closed").getAsString(), e.getKey());
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resource));
			assertNotNull(item, resource);
			assertTrue(new ItemStack(item).m_204117_(itemTag("barrels/allowed_items")), resource);
			resources.add(resource);
			for (String tagField : new String[] { "attract_mob_tag", "breed_mob_tag" }) {
				String tag = entry.get(tagField).getAsString();
				// `moreblox:empty` means the entry has no tag; any other tag must contain at least
				// one registered entity type.
				if (!tag.equals("moreblox:empty"))
					assertFalse(typesIn(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(tag))).isEmpty(), e.getKey() + " " + tag);
			}
		}
		// The entries' resources, taken as a set, must equal the ids in the `allowed_items` tag
		// file, so every allowed item has an entry and none is extra.
		assertEquals(new TreeSet<>(ids("items", "barrels/allowed_items")), new TreeSet<>(resources));
	}

	@Test
	void laterLoadsKeepAnEditedFileUnlessForcedOrOnANewBuildAndTheClientWritesNothing() throws IOException {
		Files.writeString(barrels, EDITED);
		host.loadLevel();
		// A plain load leaves an edited `barrels.json` exactly as the user wrote it.
		assertEquals(EDITED, Files.readString(barrels));

		Files.writeString(settings, "{\"force_update\": true, \"build\": \"2.0.0\"}");
		host.loadLevel();
		assertEquals(62, read(barrels).size());
		// `force_update: true` rewrites the file, and the flag stays true afterwards rather than
		// being reset.
		assertTrue(read(settings).get("force_update").getAsBoolean(), "the user's force_update stays");

		Files.writeString(settings, "{\"force_update\": false, \"build\": \"1.0.0\"}");
		Files.writeString(barrels, EDITED);
		host.loadLevel();
		// An older recorded build also rewrites the file and records the current build.
		assertEquals(62, read(barrels).size());
		assertEquals("2.0.0", read(settings).get("build").getAsString());

		// The settings text is cut off mid-value, so it cannot be parsed. The load then still
		// rewrites `barrels.json` and writes a valid settings file with the current build.
		Files.writeString(settings, "{\"force_update\": tru");
		Files.writeString(barrels, EDITED);
		host.loadLevel();
		assertEquals(62, read(barrels).size());
		assertEquals("2.0.0", read(settings).get("build").getAsString());

		deleteConfig();
		// A load event for the client level, posted after the config is gone, must not create the
		// folder.
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(host.getClientLevel()));
		assertFalse(Files.exists(dir.resolve("config/moreblox")));
	}

	@Test
	void playerVariablesReachTheClientSurviveRespawnAndSaveAndLoad() {
		PlayerVariables vars = vars(host.getPlayer());
		vars.blockX = 3;
		vars.blockY = 64;
		vars.blockZ = -9;
		vars.maxRecipeNumber = 2;
		vars.showRecipeScreenCartTable = true;
		// Syncing sends the variables to the client; they are compared through their `writeNBT`
		// string form.
		vars.syncPlayerVariables(host.getPlayer());
		assertSameVariables(vars, vars(host.getLocalPlayer()));

		ServerPlayer respawned = host.respawn();
		assertSameVariables(vars, vars(respawned));
		assertSameVariables(vars, vars(host.getLocalPlayer()));

		CompoundTag saved = respawned.m_20240_(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(host.getServer(), host.getLevel());
		// The respawned player's data is written with `m_20240_` and read into a new
		// `ServerPlayer` with `m_20258_`; the variables must come through unchanged.
		loaded.m_20258_(saved);
		assertSameVariables(vars, vars(loaded));
	}

	@Test
	void mapVariablesSurviveASaveAndLoadOfTheLevel() {
		MapVariables data = MapVariables.get(host.getLevel());
		data.barrelConfigCounter = 41;
		data.syncData(host.getLevel());
		// The level's data is written here while the counter is 41.
		host.getLevel().m_8895_().m_78151_();
		data.barrelConfigCounter = 7; // after the save: lost with the level, and the client's copy is told 7
		data.syncData(host.getLevel());

		// A new host on the same folder reloads the saved data, so both server and client must see
		// 41, not the 7 set after the save.
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
		assertEquals(41, MapVariables.get(host.getLevel()).barrelConfigCounter);
		assertEquals(41, MapVariables.get(host.getClientLevel()).barrelConfigCounter);
	}

	@Test
	void everyTagTheCodeNamesListsItsItemsOrEntityTypes() {
		for (String tag : new String[] { "barrels/allowed_items", "storage_table/recipes/planks", "storage_table/recipes/barrel", "cart_table/recipes/planks",
				"cart_table/recipes/leather", "cart_table/recipes/gold_ingot", "cart_table/recipes/green_wool", "cart_table/recipes/black_wool" }) {
			Set<String> listed = ids("items", tag);
			Set<String> matching = new TreeSet<>();
			for (Item item : ForgeRegistries.ITEMS.getValues())
				if (new ItemStack(item).m_204117_(itemTag(tag)))
					matching.add(ForgeRegistries.ITEMS.getKey(item).toString());
			assertFalse(matching.isEmpty(), tag);
			assertEquals(new TreeSet<>(listed), matching, tag);
			// Apart from the `barrels` tag, each tag must contain the vanilla item named by its
			// last path part, with `planks` mapped to `oak_planks`; for example
			// `cart_table/recipes/leather` must contain `minecraft:leather`.
			String last = tag.substring(tag.lastIndexOf('/') + 1);
			if (!tag.startsWith("barrels"))
				assertTrue(matching.contains("minecraft:" + (last.equals("planks") ? "oak_planks" : last)), tag);
		}
		assertEquals(Set.of("moreblox:entity_horse_cart"), typesIn(entityTag("carts")));
		assertEquals(Set.of("minecraft:horse", "minecraft:donkey", "minecraft:mule"), typesIn(entityTag("carts/entity/horses")));
		Set<String> seated = typesIn(entityTag("carts/entity/entities"));
		assertEquals(new TreeSet<>(ids("entity_types", "carts/entity/entities")), seated);
		// The seating tag must match its file, include the pig, and leave out the mod's own cart.
		assertTrue(seated.contains("minecraft:pig") && !seated.contains("moreblox:entity_horse_cart"), seated.toString());
	}

	@Test
	void everyTranslationKeyTheCodeUsesResolves() throws IOException {
		Set<String> keys = new TreeSet<>();
		// The pattern captures a double-quoted literal passed straight to `m_237115_`; keys built
		// at run time or containing an escaped quote are not collected.
		Pattern literal = Pattern.compile("m_237115_\\(\\s*\"([^\"]+)\"");
		// The path is relative, so this test only finds sources when run from the project root.
		try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = literal.matcher(Files.readString(file));
				while (m.find())
					keys.add(m.group(1));
			}
		}
		// At least 9 literal keys must be found, so a path or pattern that matches nothing fails
		// here instead of passing with an empty set.
		assertTrue(keys.size() >= 9, keys.toString());
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			if (ForgeRegistries.BLOCKS.getKey(block).m_135827_().equals("moreblox"))
				keys.add(block.m_7705_());
		for (String key : keys) {
			String text = Component.m_237115_(key).getString();
			// An untranslated key comes back as the key itself, so both that case and blank text
			// fail.
			assertFalse(text.isBlank() || text.equals(key), key + " -> " + text);
		}
	}

	private void deleteConfig() throws IOException {
		Files.deleteIfExists(barrels);
		Files.deleteIfExists(settings);
		// The files are removed first because `deleteIfExists` throws on a directory that still
		// has contents.
		Files.deleteIfExists(dir.resolve("config/moreblox"));
	}

	private static JsonObject read(Path file) throws IOException {
		// Throws if the file does not hold a JSON object.
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	private static void assertEntry(JsonObject json, String key, String id, String open, String closed, String resource, String attract, String breed) {
		JsonObject entry = json.getAsJsonObject(key);
		assertEquals(id, entry.get("id").getAsString());
		assertEquals(open, entry.get("open").getAsString());
		assertEquals(closed, entry.get("closed").getAsString());
		assertEquals(resource, entry.get("resource").getAsString());
		assertEquals(attract, entry.get("attract_mob_tag").getAsString());
		assertEquals(breed, entry.get("breed_mob_tag").getAsString());
	}

	private static String block(JsonObject entry, String field) {
		String id = entry.get(field).getAsString();
		// Returns the id so callers can check it is unique across entries.
		assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)), id);
		return id;
	}

	private static PlayerVariables vars(Player player) {
		// Returns null when the player lacks the capability; `assertSameVariables` checks for that
		// first.
		return player.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private static void assertSameVariables(PlayerVariables expected, PlayerVariables actual) {
		assertNotNull(actual);
		// Compares the NBT string form, so every field written by `writeNBT` counts, not just the
		// ones a test set.
		assertEquals(expected.writeNBT().toString(), actual.writeNBT().toString());
	}

	private static TagKey<Item> itemTag(String path) {
		return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("moreblox", path));
	}

	private static TagKey<EntityType<?>> entityTag(String path) {
		return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("moreblox", path));
	}

	private static Set<String> typesIn(TagKey<EntityType<?>> tag) {
		Set<String> types = new TreeSet<>();
		// Every registered entity type is tested against the tag, and the sorted result gives
		// stable failure messages.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
			if (type.m_204039_(tag))
				types.add(ForgeRegistries.ENTITY_TYPES.getKey(type).toString());
		return types;
	}

	/** The ids a tag file lists, read from the classpath. */
	private static Set<String> ids(String kind, String path) {
		Set<String> ids = new HashSet<>();
		// `getResourceAsStream` returns null for a missing file, and `InputStreamReader` then
		// throws a `NullPointerException`, so a misspelled tag path fails this call.
		try (Reader reader = new InputStreamReader(ConfigAndVariablesTest.class.getClassLoader().getResourceAsStream("data/moreblox/tags/" + kind + "/" + path + ".json"),
				StandardCharsets.UTF_8)) {
			for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"))
				ids.add(value.getAsString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return ids;
	}
}
