/*
 * Barrel storage with the default 27 slots, whose block entity type comes from
 * MorebloxModBlockEntities.BEETROOT_BARREL.get(), called on each construction.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class BeetrootBarrelBlockEntity extends BarrelBlockEntity {
	public BeetrootBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.BEETROOT_BARREL.get(), position, state);
	}
}
