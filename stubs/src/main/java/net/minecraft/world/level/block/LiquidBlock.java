// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.LiquidBlock: plain, only what moreblox calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

/** A block of still fluid (source only: fluids do not flow in the stand-in). */
public class LiquidBlock extends Block {
	private final FlowingFluid fluid;

	public LiquidBlock(FlowingFluid fluid, Properties properties) {
		super(properties);
		this.fluid = fluid;
	}

	public FluidState m_5888_(BlockState state) {
		return fluid.m_76068_(false);
	}
}
