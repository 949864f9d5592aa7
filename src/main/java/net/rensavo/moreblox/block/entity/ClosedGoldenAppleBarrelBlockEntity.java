/*
 * Barrel storage with the default 27 slots, whose block entity type comes from
 * MorebloxModBlockEntities.CLOSED_GOLDEN_APPLE_BARREL.get(), called on each construction.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedGoldenAppleBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedGoldenAppleBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_GOLDEN_APPLE_BARREL.get(), position, state);
	}
}
