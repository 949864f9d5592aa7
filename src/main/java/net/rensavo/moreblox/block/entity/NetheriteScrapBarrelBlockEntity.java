/*
 * Ties the shared BarrelBlockEntity behaviour to the NETHERITE_SCRAP_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class NetheriteScrapBarrelBlockEntity extends BarrelBlockEntity {
	public NetheriteScrapBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.NETHERITE_SCRAP_BARREL.get(), position, state);
	}
}
