// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelReader: plain, only what moreblox calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockAndTintGetter {
	boolean m_5776_();

	/** The resolver's colour for the biome at pos; the stand-in world is one biome with the vanilla default effects. */
	@Override
	default int m_6171_(BlockPos pos, ColorResolver resolver) {
		return resolver.m_130045_(new net.minecraft.world.level.biome.Biome(), pos.m_123341_(), pos.m_123343_());
	}

	/** The whole world is in memory, so every position is loaded. */
	default boolean m_46805_(BlockPos pos) {
		return true;
	}
}
