/*
 * Binds BarrelBlockEntity to the FLINT_BARREL type, fetched by get() on each construction; every
 * other behaviour is inherited unchanged.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class FlintBarrelBlockEntity extends BarrelBlockEntity {
	public FlintBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.FLINT_BARREL.get(), position, state);
	}
}
