/*
 * Binds BarrelBlockEntity to the SNOWBALL_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class SnowballBarrelBlockEntity extends BarrelBlockEntity {
	public SnowballBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.SNOWBALL_BARREL.get(), position, state);
	}
}
