/*
 * Binds BarrelBlockEntity to the QUARTZ_BARREL type, fetched by get() on each construction; every
 * other behaviour is inherited unchanged.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class QuartzBarrelBlockEntity extends BarrelBlockEntity {
	public QuartzBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.QUARTZ_BARREL.get(), position, state);
	}
}
