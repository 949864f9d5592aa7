/*
 * Binds BarrelBlockEntity to the GLOWSTONE_DUST_BARREL type, which get() fetches on each
 * construction; all other behaviour comes from the base class.
 */
package net.rensavo.moreblox.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.moreblox.init.MorebloxModBlockEntities;

public class GlowstoneDustBarrelBlockEntity extends BarrelBlockEntity {
	public GlowstoneDustBarrelBlockEntity(BlockPos position, BlockState state) {
		super(MorebloxModBlockEntities.GLOWSTONE_DUST_BARREL.get(), position, state);
	}
}
