/*
 * Ties the shared BarrelBlockEntity behaviour to the CLOSED_SLIMEBALL_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class ClosedSlimeballBarrelBlockEntity extends BarrelBlockEntity {
	public ClosedSlimeballBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.CLOSED_SLIMEBALL_BARREL.get(), position, state);
	}
}
