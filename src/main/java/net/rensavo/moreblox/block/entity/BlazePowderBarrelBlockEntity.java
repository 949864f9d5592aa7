/*
 * Barrel storage with the default 27 slots, whose block entity type comes from
 * MorebloxModBlockEntities.BLAZE_POWDER_BARREL.get(), called on each construction.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class BlazePowderBarrelBlockEntity extends BarrelBlockEntity {
	public BlazePowderBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.BLAZE_POWDER_BARREL.get(), position, state);
	}
}
