// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.FlowingFluid: plain, only what moreblox calls.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class FlowingFluid extends Fluid {
	private final FluidState fallingSource;

	FlowingFluid(Supplier<Block> legacyBlock, int tickDelay) {
		super(legacyBlock, tickDelay);
		this.fallingSource = new FluidState(this);
	}

	/**
	 * The falling state here carries no FALLING property value.
	 */
	public FluidState m_76068_(boolean falling) {
		return falling ? fallingSource : m_76145_();
	}
}
