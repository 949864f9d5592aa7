/*
 * Binds BarrelBlockEntity to the IRON_NUGGET_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class IronNuggetBarrelBlockEntity extends BarrelBlockEntity {
	public IronNuggetBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.IRON_NUGGET_BARREL.get(), position, state);
	}
}
