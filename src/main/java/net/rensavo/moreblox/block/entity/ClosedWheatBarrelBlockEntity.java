/*
 * Binds BarrelBlockEntity to the CLOSED_WHEAT_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedWheatBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedWheatBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_WHEAT_BARREL.get(), position, state);
	}
}
