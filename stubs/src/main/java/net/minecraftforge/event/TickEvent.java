// Stand-in for Forge 47 net.minecraftforge.event.TickEvent: plain, only what moreblox calls.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

import java.util.function.BooleanSupplier;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
	public enum Type { LEVEL, PLAYER, CLIENT, SERVER, RENDER }

	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(Type type, LogicalSide side, Phase phase) {
		this.phase = phase;
	}

	/** Posted at the start and the end of each player's tick. */
	public static class PlayerTickEvent extends TickEvent {
		public final Player player;

		public PlayerTickEvent(Phase phase, Player player) {
			super(Type.PLAYER, player.m_9236_().m_5776_() ? LogicalSide.CLIENT : LogicalSide.SERVER, phase);
			this.player = player;
		}
	}

	/** Posted at the start and the end of each server tick. */
	public static class ServerTickEvent extends TickEvent {
		private final MinecraftServer server;

		public ServerTickEvent(Phase phase, BooleanSupplier haveTime, MinecraftServer server) {
			super(Type.SERVER, LogicalSide.SERVER, phase);
			this.server = server;
		}

		public MinecraftServer getServer() {
			return server;
		}
	}
}
