/*
 * Binds BarrelBlockEntity to the HONEYCOMB_BARREL type, which get() fetches on each construction;
 * all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class HoneycombBarrelBlockEntity extends BarrelBlockEntity {
	public HoneycombBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.HONEYCOMB_BARREL.get(), position, state);
	}
}
