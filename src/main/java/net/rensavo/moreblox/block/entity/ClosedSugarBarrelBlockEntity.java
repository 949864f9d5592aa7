/*
 * Binds BarrelBlockEntity to the CLOSED_SUGAR_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedSugarBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedSugarBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_SUGAR_BARREL.get(), position, state);
	}
}
