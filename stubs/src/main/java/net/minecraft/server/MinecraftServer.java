// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: plain, only what moreblox calls.
package net.minecraft.server;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The (integrated) server: its levels, its players and its command manager. Each tick ticks every
 * level, then every player (Forge's PlayerTickEvent START / END, as the player's connection does).
 */
public class MinecraftServer implements CommandSource {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private Commands commands;

	public MinecraftServer() {
		ServerLifecycleHooks.setCurrentServer(this);
	}

	/** Stand-in: adds a level under its dimension (the first one added under Level.f_46428_ is the overworld). */
	public void addLevel(ResourceKey<Level> dimension, ServerLevel level) {
		levels.put(dimension, level);
	}

	/** Stand-in: makes the command manager (posting RegisterCommandsEvent), as the server does when it starts. */
	public void startCommands() {
		commands = new Commands();
	}

	public Commands m_129892_() {
		if (commands == null)
			startCommands();
		return commands;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public Iterable<ServerLevel> m_129785_() {
		return new ArrayList<>(levels.values());
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public CommandSourceStack m_129893_() {
		ServerLevel overworld = m_129783_();
		return new CommandSourceStack(this, Vec3.f_82478_, Vec2.f_82462_, overworld, 4, "Server", Component.m_237113_("Server"), this, null);
	}

	public void m_5705_(BooleanSupplier hasTimeLeft) {
		m_5703_(hasTimeLeft);
	}

	public void m_5703_(BooleanSupplier hasTimeLeft) {
		for (ServerLevel level : m_129785_())
			level.m_8793_(hasTimeLeft);
		List<ServerPlayer> players = new ArrayList<>(playerList.m_11314_());
		for (ServerPlayer player : players) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
	}
}
