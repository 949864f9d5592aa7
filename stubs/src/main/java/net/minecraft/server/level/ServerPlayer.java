// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer: plain, only what moreblox calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

/** The server's player. (The stand-in has no game profile nor network connection: the listener only moves the player.) */
public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;
	private boolean f_8927_;

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level, BlockPos.f_121853_, 0.0F, "Player");
		this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
	}

	public boolean m_9232_() {
		return f_8927_;
	}

	/** Closing the open menu: the menu's removed runs, then the player's inventory menu is open again. */
	public void m_6915_() {
		this.f_36096_.m_6877_(this);
		super.m_6915_();
	}
}
