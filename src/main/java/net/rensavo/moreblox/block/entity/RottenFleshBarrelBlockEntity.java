/*
 * Binds BarrelBlockEntity to the ROTTEN_FLESH_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class RottenFleshBarrelBlockEntity extends BarrelBlockEntity {
	public RottenFleshBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.ROTTEN_FLESH_BARREL.get(), position, state);
	}
}
