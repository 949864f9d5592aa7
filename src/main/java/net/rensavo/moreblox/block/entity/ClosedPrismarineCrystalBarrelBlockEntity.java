/*
 * Barrel storage with the default 27 slots, whose block entity type comes from
 * MorebloxModBlockEntities.CLOSED_PRISMARINE_CRYSTAL_BARREL.get(), called on each construction.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedPrismarineCrystalBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedPrismarineCrystalBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_PRISMARINE_CRYSTAL_BARREL.get(), position, state);
	}
}
