// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.NoteBlockInstrument: plain, only what moreblox calls.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
	HARP, BASS
}
