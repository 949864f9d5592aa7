// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.FluidState: plain, only what moreblox calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid m_76152_() {
		return type;
	}

	public boolean m_76178_() {
		return type == Fluids.f_76191_;
	}

	/** The block this fluid leaves when the block holding it goes: air, or the fluid's own block. */
	public BlockState m_76188_() {
		return type.legacyBlock().m_49966_();
	}
}
