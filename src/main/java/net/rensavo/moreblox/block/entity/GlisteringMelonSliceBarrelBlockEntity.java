/*
 * Ties the shared BarrelBlockEntity behaviour to the GLISTERING_MELON_SLICE_BARREL type, fetched
 * with get() on every construction; nothing else is added.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GlisteringMelonSliceBarrelBlockEntity extends BarrelBlockEntity {
	public GlisteringMelonSliceBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GLISTERING_MELON_SLICE_BARREL.get(), position, state);
	}
}
