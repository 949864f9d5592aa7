/*
 * Binds BarrelBlockEntity to the MELON_SLICE_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class MelonSliceBarrelBlockEntity extends BarrelBlockEntity {
	public MelonSliceBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.MELON_SLICE_BARREL.get(), position, state);
	}
}
