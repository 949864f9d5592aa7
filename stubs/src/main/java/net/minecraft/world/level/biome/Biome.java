// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.biome.Biome: plain, only what moreblox calls.
package net.minecraft.world.level.biome;

/** The stand-in world's one biome, with Minecraft's default special effects. */
public final class Biome {
	private static final int DEFAULT_WATER_COLOR = 4159204;

	public int m_47560_() {
		return DEFAULT_WATER_COLOR;
	}
}
