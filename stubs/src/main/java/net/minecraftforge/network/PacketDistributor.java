// Stand-in for Forge 47 net.minecraftforge.network.PacketDistributor: plain, only what moreblox calls.
package net.minecraftforge.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** Who a server-to-client message goes to. */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> () -> List.of(player.get()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> () -> {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null ? List.of() : List.copyOf(server.m_6846_().m_11314_());
	});

	private final Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets;

	private PacketDistributor(Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(targets.apply(input));
	}

	public PacketTarget noArg() {
		return new PacketTarget(targets.apply(() -> null));
	}

	public static class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}

		/**
		 * Unlike Forge's PacketTarget, which sends packets itself, this one only lists the target
		 * players.
		 */
		public List<ServerPlayer> getPlayers() {
			return players.get();
		}

		public NetworkDirection getDirection() {
			return NetworkDirection.PLAY_TO_CLIENT;
		}
	}
}
