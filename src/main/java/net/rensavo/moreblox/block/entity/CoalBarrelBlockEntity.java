/*
 * Binds BarrelBlockEntity to the COAL_BARREL type, fetched by get() on each construction; every
 * other behaviour is inherited unchanged.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class CoalBarrelBlockEntity extends BarrelBlockEntity {
	public CoalBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.COAL_BARREL.get(), position, state);
	}
}
