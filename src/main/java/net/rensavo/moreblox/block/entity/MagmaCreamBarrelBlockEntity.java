/*
 * Binds BarrelBlockEntity to the MAGMA_CREAM_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class MagmaCreamBarrelBlockEntity extends BarrelBlockEntity {
	public MagmaCreamBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.MAGMA_CREAM_BARREL.get(), position, state);
	}
}
