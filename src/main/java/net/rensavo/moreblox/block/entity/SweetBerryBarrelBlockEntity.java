/*
 * Binds BarrelBlockEntity to the SWEET_BERRY_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class SweetBerryBarrelBlockEntity extends BarrelBlockEntity {
	public SweetBerryBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.SWEET_BERRY_BARREL.get(), position, state);
	}
}
