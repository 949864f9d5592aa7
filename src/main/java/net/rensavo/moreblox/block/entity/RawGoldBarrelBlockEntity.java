/*
 * Binds BarrelBlockEntity to the RAW_GOLD_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class RawGoldBarrelBlockEntity extends BarrelBlockEntity {
	public RawGoldBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.RAW_GOLD_BARREL.get(), position, state);
	}
}
