// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.Fluid: plain, only what moreblox calls.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

public class Fluid {
	private final Supplier<Block> legacyBlock;
	private final int tickDelay;
	private final FluidState defaultFluidState;

	Fluid(Supplier<Block> legacyBlock, int tickDelay) {
		this.legacyBlock = legacyBlock;
		this.tickDelay = tickDelay;
		this.defaultFluidState = new FluidState(this);
	}

	public final FluidState m_76145_() {
		return defaultFluidState;
	}

	/**
	 * The level is ignored; Minecraft's lava gives 10, not 30, in ultrawarm dimensions.
	 */
	public int m_6718_(LevelReader level) {
		return tickDelay;
	}

	Block legacyBlock() {
		return legacyBlock.get();
	}
}
