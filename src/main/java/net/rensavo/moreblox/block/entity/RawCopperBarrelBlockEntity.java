/*
 * Binds BarrelBlockEntity to the RAW_COPPER_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class RawCopperBarrelBlockEntity extends BarrelBlockEntity {
	public RawCopperBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.RAW_COPPER_BARREL.get(), position, state);
	}
}
