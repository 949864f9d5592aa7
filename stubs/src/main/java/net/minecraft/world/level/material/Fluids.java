// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.Fluids: plain, only what moreblox calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid(() -> Blocks.f_50016_, 0);
	public static final FlowingFluid f_76193_ = new FlowingFluid(() -> Blocks.f_49990_, 5);
	public static final FlowingFluid f_76195_ = new FlowingFluid(() -> Blocks.f_49991_, 30);
}
