/*
 * Binds BarrelBlockEntity to the GOLDEN_APPLE_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GoldenAppleBarrelBlockEntity extends BarrelBlockEntity {
	public GoldenAppleBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GOLDEN_APPLE_BARREL.get(), position, state);
	}
}
