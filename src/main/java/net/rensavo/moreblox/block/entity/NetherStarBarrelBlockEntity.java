/*
 * Binds BarrelBlockEntity to the NETHER_STAR_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class NetherStarBarrelBlockEntity extends BarrelBlockEntity {
	public NetherStarBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.NETHER_STAR_BARREL.get(), position, state);
	}
}
