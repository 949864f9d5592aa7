/*
 * Ties the shared BarrelBlockEntity behaviour to the CLOSED_ROTTEN_FLESH_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedRottenFleshBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedRottenFleshBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_ROTTEN_FLESH_BARREL.get(), position, state);
	}
}
