/*
 * Binds BarrelBlockEntity to the GHAST_TEAR_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GhastTearBarrelBlockEntity extends BarrelBlockEntity {
	public GhastTearBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GHAST_TEAR_BARREL.get(), position, state);
	}
}
