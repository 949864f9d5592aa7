// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel: plain, only what moreblox calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's level (isClientSide true), seeing the same world as the level it is made from. */
public class ClientLevel extends Level {
	public ClientLevel(Level sameWorldAs) {
		super(true, sameWorldAs);
	}
}
