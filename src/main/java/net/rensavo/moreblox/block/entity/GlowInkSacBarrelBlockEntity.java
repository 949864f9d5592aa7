/*
 * Binds BarrelBlockEntity to the GLOW_INK_SAC_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GlowInkSacBarrelBlockEntity extends BarrelBlockEntity {
	public GlowInkSacBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GLOW_INK_SAC_BARREL.get(), position, state);
	}
}
