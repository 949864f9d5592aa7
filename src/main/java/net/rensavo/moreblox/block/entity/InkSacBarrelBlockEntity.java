/*
 * Binds BarrelBlockEntity to the INK_SAC_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class InkSacBarrelBlockEntity extends BarrelBlockEntity {
	public InkSacBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.INK_SAC_BARREL.get(), position, state);
	}
}
