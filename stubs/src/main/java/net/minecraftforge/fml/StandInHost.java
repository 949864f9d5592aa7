// Stand-in for Forge 47's loader and Minecraft's integrated server + client (no such class in Forge): the host that plays them.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Loads one mod as Forge does and plays the integrated server (and, on the client, the client that
 * sees the same world), with the player's actions going through Minecraft's own paths.
 */
public final class StandInHost {
	private final Path gameDir;
	private final boolean client;
	private final IEventBus modBus;
	private String modId;
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;
	private Minecraft minecraft;
	private ClientLevel clientLevel;
	private LocalPlayer localPlayer;
	private final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new LinkedHashMap<>();
	private final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new LinkedHashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	private BlockColors blockColors;
	private ItemColors itemColors;

	private StandInHost(Path gameDir, boolean client) {
		this.gameDir = gameDir;
		this.client = client;
		this.modBus = FMLJavaModLoadingContext.begin().getModEventBus();
	}

	/**
	 * Starts afresh: loads the mod whose @Mod class is in modPackage (its @Mod.EventBusSubscriber classes
	 * too; client-only ones only when client), posts the loading events in Forge's order, then starts
	 * the server (level, command manager, player) and, when client, the client seeing the same world.
	 */
	public static StandInHost start(Path gameDir, String modPackage, boolean client) {
		try {
			Files.createDirectories(gameDir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		FMLPaths.loadAbsolutePaths(gameDir);
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		((EventBus) MinecraftForge.EVENT_BUS).clear();
		Bootstrap.m_135870_();
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			registry.retainNamespace("minecraft");
		ForgeHooks.modifiableAttributes().clear();
		StandInHost host = new StandInHost(gameDir, client);
		host.loadMod(modPackage);
		host.startServer();
		if (client)
			host.startClient();
		host.joinPlayer();
		return host;
	}

	// ---- loading, as FML does it ----

	private void loadMod(String modPackage) {
		Class<?> modClass = null;
		List<Class<?>> candidates = new ArrayList<>();
		for (String name : classesIn(modPackage)) {
			Class<?> c;
			try {
				c = Class.forName(name, false, loader());
			} catch (ClassNotFoundException | LinkageError e) {
				continue;
			}
			if (c.isAnnotationPresent(Mod.class))
				modClass = c;
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				candidates.add(c);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class in package " + modPackage);
		modId = modClass.getAnnotation(Mod.class).value();
		try {
			var constructor = modClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct the mod " + modClass, e);
		}
		Dist dist = FMLEnvironment.dist;
		for (Class<?> c : candidates) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (!Arrays.asList(sub.value()).contains(dist) || !(sub.modid().isEmpty() || sub.modid().equals(modId)))
				continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		modBus.post(new RegisterCapabilitiesEvent());
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));
		if (client) {
			minecraft = new Minecraft();
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
			modBus.post(new EntityRenderersEvent.RegisterRenderers(rendererProviders));
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(layerDefinitions));
			for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : rendererProviders.entrySet())
				renderers.put(e.getKey(), e.getValue().m_174009_(context));
			blockColors = new BlockColors();
			modBus.post(new RegisterColorHandlersEvent.Block(blockColors));
			itemColors = new ItemColors();
			RegisterColorHandlersEvent.Item itemEvent = new RegisterColorHandlersEvent.Item(itemColors, blockColors);
			ForgeSpawnEggItem.registerSpawnEggColors(itemEvent);
			modBus.post(itemEvent);
		}
	}

	private static ClassLoader loader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : StandInHost.class.getClassLoader();
	}

	/** The names of the classes in the package and its subpackages, on the classpath. */
	private static List<String> classesIn(String modPackage) {
		String path = modPackage.replace('.', '/');
		TreeSet<String> names = new TreeSet<>();
		try {
			Enumeration<URL> roots = loader().getResources(path);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("file")) {
					Path dir = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(dir)) {
						files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
							String rel = dir.relativize(f).toString().replace(File.separatorChar, '/');
							names.add((path + "/" + rel).replace('/', '.').replaceAll("\\.class$", ""));
						});
					}
				} else if (url.getProtocol().equals("jar")) {
					try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
						for (JarEntry entry : Collections.list(jar.entries()))
							if (entry.getName().startsWith(path + "/") && entry.getName().endsWith(".class"))
								names.add(entry.getName().replace('/', '.').replaceAll("\\.class$", ""));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not list the classes of " + modPackage, e);
		}
		return new ArrayList<>(names);
	}

	// ---- the integrated server and the client ----

	private void startServer() {
		server = new MinecraftServer();
		level = new ServerLevel(server, gameDir.resolve("saves/world/data").toFile());
		server.addLevel(Level.f_46428_, level);
		server.startCommands();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
	}

	private void startClient() {
		clientLevel = new ClientLevel(level);
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(clientLevel));
	}

	private void joinPlayer() {
		player = new ServerPlayer(server, level);
		level.m_7967_(player);
		server.m_6846_().m_11314_().add(player);
		if (client)
			newLocalPlayer();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	// The client's player; closing its menu tells the server, whose (current) player closes its menu.
	private void newLocalPlayer() {
		localPlayer = new LocalPlayer(minecraft, clientLevel, () -> {
			if (player.f_36096_ != player.f_36095_)
				player.m_6915_();
		});
		minecraft.f_91074_ = localPlayer;
	}

	// ---- the player's actions ----

	/**
	 * The player dies and respawns, as PlayerList.respawn does: a new server player (Forge's Clone with
	 * the old one, wasDeath true), a new local player on the client, then Forge's PlayerRespawnEvent.
	 */
	public ServerPlayer respawn() {
		ServerPlayer old = player;
		player = new ServerPlayer(server, level);
		old.m_146870_();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		List<ServerPlayer> players = server.m_6846_().m_11314_();
		players.set(players.indexOf(old), player);
		level.m_7967_(player);
		if (client)
			newLocalPlayer();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}

	/** Puts the stack in the server player's hand (and the same item in the local player's). */
	public void setHeld(InteractionHand hand, ItemStack stack) {
		player.m_21008_(hand, stack);
		if (localPlayer != null)
			localPlayer.m_21008_(hand, stack.m_41777_());
	}

	/** Sneaking or not, for both players. */
	public void setSneaking(boolean sneaking) {
		player.m_20260_(sneaking);
		if (localPlayer != null)
			localPlayer.m_20260_(sneaking);
	}

	/**
	 * Right-clicks a block face with the item in the hand, as the server does: Forge's RightClickBlock,
	 * then (unless sneaking with something in a hand) the block's use, then the held item's useOn (which
	 * places a block item, spawns from a spawn egg ...).
	 */
	public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled())
			return event.getCancellationResult();
		ItemStack stack = player.m_21120_(hand);
		boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
		boolean bypass = player.m_36341_() && holding;
		if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !bypass)) {
			BlockState state = level.m_8055_(pos);
			InteractionResult result = state.m_60664_(level, player, hand, hit);
			if (result.m_19077_())
				return result;
		}
		if (event.getUseItem() == Event.Result.ALLOW || (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY))
			return stack.m_41661_(new UseOnContext(player, hand, hit));
		return InteractionResult.PASS;
	}

	/** Right-clicks a block (the top face) with the main hand. */
	public InteractionResult rightClickBlock(BlockPos pos) {
		return useItemOn(pos, Direction.UP, InteractionHand.MAIN_HAND);
	}

	/** Places the stack's block against the given face of pos, through the item's own path (BlockItem.useOn). */
	public InteractionResult placeBlock(ItemStack stack, BlockPos against, Direction face) {
		setHeld(InteractionHand.MAIN_HAND, stack);
		return useItemOn(against, face, InteractionHand.MAIN_HAND);
	}

	/** Right-clicks an entity: Forge's EntityInteract, then the player's interactOn (the entity's interact / mobInteract). */
	public InteractionResult rightClickEntity(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, target);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled())
			return event.getCancellationResult();
		return player.m_36157_(target, hand);
	}

	/** Breaks a block as the server player does: removes it (its onRemove runs), then drops what the block gives (playerDestroy). */
	public boolean breakBlock(BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.m_7702_(pos);
		if (!level.m_7471_(pos, false))
			return false;
		net.minecraft.world.level.block.Block.m_49881_(state, level, pos, blockEntity, player, player.m_21205_().m_41777_());
		return true;
	}

	/** The open screen's buttons, in the order it added them. */
	public List<Button> buttons() {
		List<Button> buttons = new ArrayList<>();
		Screen screen = getScreen();
		if (screen != null)
			for (GuiEventListener child : screen.m_6702_())
				if (child instanceof Button button)
					buttons.add(button);
		return buttons;
	}

	/** Presses the open screen's index-th button (its onPress, as a click does). */
	public void pressButton(int index) {
		buttons().get(index).m_5691_();
	}

	/** Clicks a slot of the open menu on the server: takes its stack onto the cursor, or shift-takes it; returns the cursor's stack. */
	public ItemStack clickSlot(int slotIndex, boolean shift) {
		AbstractContainerMenu menu = player.f_36096_;
		menu.m_150399_(slotIndex, 0, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
		return menu.m_142621_();
	}

	/**
	 * Closes the open menu as Escape does: the screen's onClose (the local player closes its menu, telling
	 * the server, whose menu's removed runs; the screen goes and its menu's removed runs). Without a
	 * screen, the server player closes its menu.
	 */
	public void closeMenu() {
		Screen screen = getScreen();
		if (screen != null)
			screen.m_7379_();
		else if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
	}

	/** Runs n game ticks: the server's (levels: scheduled block ticks, entities; player tick events) and the open screen's. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.m_5705_(() -> true);
			if (minecraft != null && minecraft.f_91080_ != null)
				minecraft.f_91080_.m_86600_();
		}
	}

	/** Loads the level again (LevelEvent.Load for the server level, then the client's). */
	public void loadLevel() {
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		if (clientLevel != null)
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(clientLevel));
	}

	/** Runs a command line as the server console would, at a position (recorded by the command manager). */
	public int runCommand(String command, Vec3 at) {
		return server.m_129892_().m_230957_(server.m_129893_().m_81348_(at), command);
	}

	// ---- what a test reads ----

	public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
		return RegistryManager.ACTIVE.getRegistry(key);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	public Minecraft getMinecraft() {
		return minecraft;
	}

	public ClientLevel getClientLevel() {
		return clientLevel;
	}

	public LocalPlayer getLocalPlayer() {
		return localPlayer;
	}

	public Screen getScreen() {
		return minecraft == null ? null : minecraft.f_91080_;
	}

	public Map<ModelLayerLocation, LayerDefinition> getLayerDefinitions() {
		return Collections.unmodifiableMap(layerDefinitions);
	}

	public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
		return Collections.unmodifiableMap(renderers);
	}

	public BlockColors getBlockColors() {
		return blockColors;
	}

	public ItemColors getItemColors() {
		return itemColors;
	}

	public List<Commands.Performed> getPerformedCommands() {
		return server.m_129892_().getPerformed();
	}
}
