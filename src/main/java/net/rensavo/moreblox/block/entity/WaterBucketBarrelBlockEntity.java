/*
 * Binds BarrelBlockEntity to the WATER_BUCKET_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class WaterBucketBarrelBlockEntity extends BarrelBlockEntity {
	public WaterBucketBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.WATER_BUCKET_BARREL.get(), position, state);
	}
}
