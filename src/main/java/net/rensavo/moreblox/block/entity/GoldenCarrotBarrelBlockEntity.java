/*
 * Binds BarrelBlockEntity to the GOLDEN_CARROT_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GoldenCarrotBarrelBlockEntity extends BarrelBlockEntity {
	public GoldenCarrotBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GOLDEN_CARROT_BARREL.get(), position, state);
	}
}
