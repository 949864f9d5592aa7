// Stand-in for Forge 47 net.minecraftforge.event.TickEvent: plain, only what moreblox calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(Phase phase) {
		this.phase = phase;
	}

	/** Posted at the start and the end of each player's tick. */
	public static class PlayerTickEvent extends TickEvent {
		public final Player player;

		public PlayerTickEvent(Phase phase, Player player) {
			super(phase);
			this.player = player;
		}
	}
}
