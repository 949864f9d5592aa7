/*
 * Ties the shared BarrelBlockEntity behaviour to the CLOSED_REDSTONE_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedRedstoneBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedRedstoneBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_REDSTONE_BARREL.get(), position, state);
	}
}
