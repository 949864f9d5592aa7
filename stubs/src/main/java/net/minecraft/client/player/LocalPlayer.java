// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.LocalPlayer: plain, only what moreblox calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

/**
 * The client's player. Where Minecraft sends packets through its connection, the stand-in is
 * given what the integrated server does on receiving them: serverClose is the server's handling
 * of the container-close packet (the server player's menu closes).
 */
public class LocalPlayer extends Player {
	protected final Minecraft minecraft;
	private final Runnable serverClose;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, Runnable serverClose) {
		super(level, BlockPos.f_121853_, 0.0F, "Player");
		this.minecraft = minecraft;
		this.serverClose = serverClose;
	}

	/** Tells the server to close the menu, then closes it here: the menu goes back to the inventory and the screen shuts. */
	@Override
	public void m_6915_() {
		serverClose.run();
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
