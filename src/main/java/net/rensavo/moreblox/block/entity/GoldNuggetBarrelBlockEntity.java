/*
 * Binds BarrelBlockEntity to the GOLD_NUGGET_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GoldNuggetBarrelBlockEntity extends BarrelBlockEntity {
	public GoldNuggetBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GOLD_NUGGET_BARREL.get(), position, state);
	}
}
