/*
 * Ties the shared BarrelBlockEntity behaviour to the PRISMARINE_SHARD_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class PrismarineShardBarrelBlockEntity extends BarrelBlockEntity {
	public PrismarineShardBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.PRISMARINE_SHARD_BARREL.get(), position, state);
	}
}
