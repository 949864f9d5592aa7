// Stand-in for Forge 47 net.minecraftforge.network.PlayMessages: plain, only what moreblox calls.
package net.minecraftforge.network;

public class PlayMessages {
	/** The message that makes an entity on the client (the stand-in's client shares the server's entities, so it is never sent). */
	public static class SpawnEntity {
	}
}
