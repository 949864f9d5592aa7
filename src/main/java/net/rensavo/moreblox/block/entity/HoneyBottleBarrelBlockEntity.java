/*
 * Binds BarrelBlockEntity to the HONEY_BOTTLE_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class HoneyBottleBarrelBlockEntity extends BarrelBlockEntity {
	public HoneyBottleBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.HONEY_BOTTLE_BARREL.get(), position, state);
	}
}
