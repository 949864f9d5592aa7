/*
 * Ties the shared BarrelBlockEntity behaviour to the PHANTOM_MEMBRANE_BARREL type, fetched with
 * get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class PhantomMembraneBarrelBlockEntity extends BarrelBlockEntity {
	public PhantomMembraneBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.PHANTOM_MEMBRANE_BARREL.get(), position, state);
	}
}
