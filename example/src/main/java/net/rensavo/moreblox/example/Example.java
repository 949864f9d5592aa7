/*
 * Starts the moreblox mod through StandInHost, advances it with host.tick(20), then prints how
 * many registry keys belong to the mod's namespace and which menu types, entity renderers, model
 * layers, blocks and items have client hooks. The isMod and count helpers apply the same namespace
 * filter to every count and list.
 */
package net.rensavo.moreblox.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Starts the mod in the stand-in host (server and client), runs a few ticks and prints what it
 * registered. The game directory is the first argument, or a new temporary folder.
 */
public class Example {
	/**
	 * Same value as MorebloxMod.MODID; every filter below compares ids against it.
	 */
	private static final String MODID = "moreblox";

	public static void main(String[] args) throws IOException {
		// With no arguments, a new temporary folder with the "moreblox-example" prefix is made; if
		// that fails, main ends with IOException.
		Path gameDir = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("moreblox-example");
		StandInHost host = StandInHost.start(gameDir, "net.rensavo.moreblox", true);
		// Every registry read below happens after the start and these ticks.
		host.tick(20);

		System.out.println("Game directory: " + gameDir.toAbsolutePath());
		System.out.println("Registered under \"" + MODID + "\":");
		System.out.println("  blocks:             " + count(ForgeRegistries.BLOCKS));
		System.out.println("  block entity types: " + count(ForgeRegistries.BLOCK_ENTITY_TYPES));
		System.out.println("  items:              " + count(ForgeRegistries.ITEMS));
		System.out.println("  entity types:       " + count(ForgeRegistries.ENTITY_TYPES));
		System.out.println("  menu types:         " + count(ForgeRegistries.MENU_TYPES));
		// This registry is fetched from the host instead of from a ForgeRegistries constant.
		System.out.println("  creative tabs:      " + count(host.getRegistry(Registries.f_279569_)));

		List<String> screens = new ArrayList<>();
		// A menu type is listed only if its key is the mod's and MenuScreens has a factory present
		// for it with these arguments.
		for (MenuType<?> type : ForgeRegistries.MENU_TYPES.getValues())
			if (isMod(ForgeRegistries.MENU_TYPES.getKey(type)) && MenuScreens.getScreenFactory(type, host.getMinecraft(), 0, Component.m_237113_("")).isPresent())
				screens.add(ForgeRegistries.MENU_TYPES.getKey(type).toString());
		System.out.println("Screens for menu types: " + screens);

		List<String> renderers = new ArrayList<>();
		// Renderer entries skip the isMod filter, so every entry the host holds is printed with
		// its renderer's class name.
		for (Map.Entry<EntityType<?>, EntityRenderer<?>> e : host.getRenderers().entrySet())
			renderers.add(ForgeRegistries.ENTITY_TYPES.getKey(e.getKey()) + " -> " + e.getValue().getClass().getSimpleName());
		System.out.println("Entity renderers: " + renderers);

		List<String> layers = new ArrayList<>();
		for (ModelLayerLocation layer : host.getLayerDefinitions().keySet())
			layers.add(layer.toString());
		System.out.println("Model layers: " + layers);

		List<String> blockColours = new ArrayList<>();
		// The same fixed position is passed for every block query.
		BlockPos pos = new BlockPos(0, 64, 0);
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			if (isMod(ForgeRegistries.BLOCKS.getKey(block)) && host.getBlockColors().m_92577_(block.m_49966_(), host.getClientLevel(), pos, 0) != -1)
				blockColours.add(ForgeRegistries.BLOCKS.getKey(block).toString());
		System.out.println("Block colour handlers: " + blockColours);

		List<String> itemColours = new ArrayList<>();
		// An item is listed when m_92676_ on a new one-item stack with index 0 does not return -1,
		// the same test used for blocks.
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (isMod(ForgeRegistries.ITEMS.getKey(item)) && host.getItemColors().m_92676_(new ItemStack(item), 0) != -1)
				itemColours.add(ForgeRegistries.ITEMS.getKey(item).toString());
		System.out.println("Item colour handlers: " + itemColours);
	}

	private static boolean isMod(ResourceLocation id) {
		// A null id gives false before m_135827_ is called, so values with no registry key never
		// match.
		return id != null && id.m_135827_().equals(MODID);
	}

	private static long count(IForgeRegistry<?> registry) {
		// Counts the registry keys that isMod accepts, so an empty registry gives 0.
		return registry.getKeys().stream().filter(Example::isMod).count();
	}
}
