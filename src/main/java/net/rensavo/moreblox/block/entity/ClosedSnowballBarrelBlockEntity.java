/*
 * Ties the shared BarrelBlockEntity behaviour to the CLOSED_SNOWBALL_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedSnowballBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedSnowballBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_SNOWBALL_BARREL.get(), position, state);
	}
}
